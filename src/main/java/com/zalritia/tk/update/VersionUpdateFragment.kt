/*
 * Shows an update prompt from a VersionModel stored in the arguments by newInstance. The update
 * button hands the model to the callback set through setOnUpdateClick, while ignore stores the
 * version under VersionUpdateHelper's ignore key.
 */
package com.zalritia.tk.update

import android.os.Build
import android.view.View
import androidx.core.os.bundleOf
import com.zalritia.core.ui.dialog.BaseDialogFragment
import com.zalritia.core.utils.MmkvHelper
import com.zalritia.provider.model.VersionModel
import com.zalritia.tk.R
import com.zalritia.tk.databinding.DialogUpdateVersionBinding

class VersionUpdateFragment : BaseDialogFragment<DialogUpdateVersionBinding>() {
    companion object {
        fun newInstance(model: VersionModel) = VersionUpdateFragment().apply {
            arguments = bundleOf(KEY_VERSION to model)
        }

        private const val KEY_VERSION = "KEY_VERSION"
    }

    private var onUpdateClick: ((versionModel: VersionModel) -> Unit)? = null

    /**
     * Read once from the arguments; Android 13 and later use the typed getParcelable overload, and
     * older versions use the untyped one.
     */
    private val versionModel: VersionModel? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(KEY_VERSION, VersionModel::class.java)
        } else {
            arguments?.getParcelable(KEY_VERSION)
        }
    }

    override fun initSet() {
        // Back presses and outside taps don't close it. Only the close and ignore buttons do, and
        // both are invisible when updateType is "0".
        isCancelable = false

        // A null or empty message falls back to the default string.
        binding.tvMessage.text = (versionModel?.updateMsg ?: "")
            .ifEmpty { getString(R.string.version_update_msg_default) }

        binding.tvUpdate.setOnClickListener {
            // Does nothing when no callback is set or the model is missing, and the dialog stays
            // open either way.
            onUpdateClick?.invoke(versionModel ?: return@setOnClickListener)
        }

        binding.ivCloseDialog.setOnClickListener {
            dismiss()
        }

        binding.tvIgnore.setOnClickListener {
            dismiss()
            versionModel?.version?.let {
                // An empty version string is not stored.
                if (it.isEmpty()) return@let
                MmkvHelper.putStr(VersionUpdateHelper.KEY_IGNORE_VERSION, it)
            }
        }

        binding.tvIgnore.visibility = if (versionModel?.updateType == "0") View.INVISIBLE else View.VISIBLE
        binding.ivCloseDialog.visibility = if (versionModel?.updateType == "0") View.INVISIBLE else View.VISIBLE
    }

    /**
     * Returns the fragment itself, so it can be chained after newInstance.
     */
    fun setOnUpdateClick(onUpdateClick: (versionModel: VersionModel) -> Unit) = this.apply {
        this.onUpdateClick = onUpdateClick
    }
}
