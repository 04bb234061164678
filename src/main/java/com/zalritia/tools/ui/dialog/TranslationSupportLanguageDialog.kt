/*
 * Bottom sheet that lists supported translation languages. The given list is copied into a quick
 * adapter, and each row shows the entry's key and value. Tapping a row passes that model to the
 * callback and closes the sheet.
 */
package com.zalritia.tools.ui.dialog

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalritia.core.ui.dialog.BaseBottomSheetDialogFragment
import com.zalritia.provider.model.TranslationSupportLanguageModel
import com.zalritia.tools.R
import com.zalritia.tools.databinding.DialogTranslationSupportLanguageBinding

class TranslationSupportLanguageDialog(
    private val data: List<TranslationSupportLanguageModel>,
    private val listener: (TranslationSupportLanguageModel) -> Unit
) : BaseBottomSheetDialogFragment<DialogTranslationSupportLanguageBinding>() {
    private val adapter = SupportLanguageAdapter()

    override fun initSet() {
        // toMutableList hands the adapter a new list, so changes inside the adapter do not touch
        // the caller's list.
        adapter.setNewInstance(data.toMutableList())
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            listener(adapter.data[position])
            dismiss()
        }
    }

    private inner class SupportLanguageAdapter : BaseQuickAdapter<TranslationSupportLanguageModel, BaseViewHolder>(
        R.layout.item_translation_support_language
    ) {
        override fun convert(holder: BaseViewHolder, item: TranslationSupportLanguageModel) {
            // The key and value texts go into the two matching views of the row layout.
            holder.setText(R.id.key, item.key)
            holder.setText(R.id.value, item.value)
        }

    }
}
