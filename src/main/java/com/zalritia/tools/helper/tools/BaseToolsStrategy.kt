/*
 * Base ToolStrategy that reads every field from an optional TkToolModel. The text getters fall
 * back to empty strings. The unlock state comes from MmkvHelper, keyed by the model title. click()
 * either routes by tool name or asks the fragment to show the unlock dialog for the model.
 * Subclasses supply the icons and may override the name, sign, mask and lock state.
 */
package com.zalritia.tools.helper.tools

import com.alibaba.android.arouter.launcher.ARouter
import com.zalritia.core.utils.MmkvHelper
import com.zalritia.home.data.toolsBlock
import com.zalritia.provider.model.TkToolModel
import com.zalritia.tools.TKToolsFragment

abstract class BaseToolsStrategy(private val fragment: TKToolsFragment) : ToolStrategy {

    /**
     * Set after construction by ClipToolHelper or by OperationToolHelper.setData. While it is
     * null, the tool counts as locked and click() does nothing.
     */
    var tkToolModel: TkToolModel? = null

    override fun toolName(): String {
        return tkToolModel?.title?:""
    }

    /**
     * 工具描述
     */
    override fun toolSubtitle(): String {
        return tkToolModel?.subtitle?:""
    }

    /**
     * 业务标记
     */
    override fun sign(): String {
        return tkToolModel?.sign ?: ""
    }

    /**
     * 类型（工具/运营工具，剪辑工具）
     */
    override fun type(): Int {
        // Uses !!, so calling this before a model is attached throws; MultiTool.itemType depends
        // on it.
        return tkToolModel!!.type
    }

    /**
     *  是否解锁工具
     */
    override fun checkLockStatus(): Boolean {
        if (tkToolModel == null) return false
        // The unlock flag is stored per title, so two models with the same title share one flag.
        return MmkvHelper.getIsPay(tkToolModel!!.title)
    }

    /**
     * 点击工具：已解锁时按工具名路由跳转，否则弹出解锁对话框
     */
    override fun click() {
        if (checkLockStatus()) {
            // The route path is looked up in toolsBlock by toolName(), so the displayed name also
            // serves as the route key.
            ARouter.getInstance().build(toolsBlock[toolName()].toString())
                .navigation(fragment.requireContext())
        } else {
            tkToolModel?.let { fragment.showDialog(it) }
        }
    }

    /**
     * 工具相关标记
     */
    override fun toolsSpecifiedMask(): String {
        // Appends the currency suffix to the price, so a price of 5 gives "5T币". With no model or
        // no price the result is "T币", so this mask is never empty.
        return "${tkToolModel?.price?:""}T币"
    }

    /**
     * 进入工具详情
     */
    abstract fun enterTool()

}
