/*
 * Contract that the adapters and helpers use to render and open a tool: text and icon getters for
 * display, sign and type for matching and layout, a lock check that picks icons and click
 * behaviour, and click() for taps.
 */
package com.zalritia.tools.helper.tools

interface ToolStrategy {
    /**
     * 工具名称
     */
    fun toolName():String

    /**
     * 工具描述
     */
    fun toolSubtitle():String

    /**
     * 业务标记
     */
    fun sign():String

    /**
     * 类型（工具/运营工具，剪辑工具）
     */
    fun type():Int

    /**
     * 激活状态下的工具图标
     */
    fun toolIconOfActive():Int

    /**
     * 未激活状态下的工具图标
     */
    fun toolIconOfNormal():Int

    /**
     *  是否解锁工具
     */
    fun checkLockStatus():Boolean

    /**
     * 点击工具
     */
    fun click()

    /**
     * 工具相关标记
     */
    fun toolsSpecifiedMask():String
}
