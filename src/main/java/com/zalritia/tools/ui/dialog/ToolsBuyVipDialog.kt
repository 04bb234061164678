/*
 * Shows a two-button prompt: cancel just closes it, while confirm runs the caller's callback and
 * then closes it.
 */
package com.zalritia.tools.ui.dialog

import com.zalritia.core.ui.dialog.BaseDialogFragment
import com.zalritia.tools.databinding.DialogToolsBuyVipBinding

class ToolsBuyVipDialog(private val listener: () -> Unit) : BaseDialogFragment<DialogToolsBuyVipBinding>() {
    override fun initSet() {
        initListener()
    }

    private fun initListener() {
        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.confirm.setOnClickListener {
            // The callback runs before dismiss, so it fires while the dialog is still showing.
            listener.invoke()
            dismiss()
        }
    }

    override fun getHorizontalMargin(): Float {
        return 0f
    }
}
