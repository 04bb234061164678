package com.zalritia.provider.ext

import androidx.annotation.ColorRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalritia.core.ext.findColor
import com.zalritia.provider.R

/**
 * Sets the refresh listener and spinner color, resolving the color resource first because the
 * scheme takes color values, and by default starts the refresh spinner at once.
 */
fun SwipeRefreshLayout.init(
    listener: SwipeRefreshLayout.OnRefreshListener,
    isShowLoading: Boolean = true,
    @ColorRes colorRes: Int = R.color.main_color
) {
    setOnRefreshListener(listener)
    setColorSchemeColors(context.findColor(colorRes))
    //开始转头
    isRefreshing = isShowLoading
}
