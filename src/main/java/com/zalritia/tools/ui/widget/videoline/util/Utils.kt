package com.zalritia.tools.ui.widget.videoline.util

import android.content.Context

object Utils {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
