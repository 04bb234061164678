/*
 * Shows a top-aligned confirmation dialog asking whether to spend the given fee on a named tool,
 * and runs the caller's callback only when the user confirms.
 */
package com.zalritia.provider.dialog

import android.view.Gravity
import com.zalritia.core.ext.findColor
import com.zalritia.core.ui.dialog.BaseDialogFragment
import com.zalritia.core.utils.SpanUtils
import com.zalritia.provider.R
import com.zalritia.provider.databinding.DialogToolsUnlockBinding
import me.jessyan.autosize.utils.ScreenUtils

/**
 * 功能请求——>查看【】工具
 */
class ToolsUnLockDialog(
    private val feeText: String,
    private val toolsName: String,
    private val listener: () -> Unit
) : BaseDialogFragment<DialogToolsUnlockBinding>() {


    override fun initSet() {
        initListener()
        setData()
    }

    /**
     * Builds one line from the fee text, then the tool name in brackets with the main color set
     * right after it, then the closing question.
     */
    private fun setData() {
        SpanUtils.with(binding.content)
            .append(feeText)
            .append("【${toolsName}】")
            .setForegroundColor(findColor(R.color.main_color))
            .append("工具吗？")
            .create()
    }

    private fun initListener() {
        binding.cancel.setOnClickListener {
            dismiss()
        }
        // The callback runs before dismiss; cancel only dismisses, so the callback never fires
        // from that button.
        binding.confirm.setOnClickListener {
            listener()
            dismiss()
        }
    }

    /**
     * Places the dialog one sixth of the screen height down from the top, for example 400 px on a
     * screen 2400 px tall.
     */
    override fun getTopMargin() = ScreenUtils.getScreenSize(requireContext())[1] / 6
    override fun getGravity(): Int = Gravity.TOP


}
