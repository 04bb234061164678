/*
 * Shows a dialog near the top of the screen with three buttons, and each one closes it after its
 * action. Cancel only closes it, the rating button opens the app store details page, and the
 * feedback button routes to the feedback screen.
 */
package com.zalritia.tk.dialog

import android.view.Gravity
import com.alibaba.android.arouter.launcher.ARouter
import com.zalritia.core.ui.dialog.BaseDialogFragment
import com.zalritia.provider.utils.AppStoreEvaluationUtils
import com.zalritia.tk.databinding.DialogAppEvaluationBinding
import me.jessyan.autosize.utils.ScreenUtils

class AppEvaluationDialog : BaseDialogFragment<DialogAppEvaluationBinding>() {
    override fun initSet() {
        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.goodEvaluation.setOnClickListener {
            AppStoreEvaluationUtils.openAppStoreDetails(requireContext())
            dismiss()
        }

        binding.goFeedback.setOnClickListener {
            ARouter.getInstance().build("/me/feedback").navigation(requireContext())
            dismiss()
        }
    }


    /**
     * Takes one sixth of the screen height, the second element of the size array. For example, a
     * 2400-pixel-tall screen places the dialog 400 pixels from the top.
     */
    override fun getTopMargin(): Int = ScreenUtils.getScreenSize(requireContext())[1] / 6


    override fun getGravity(): Int = Gravity.TOP
}
