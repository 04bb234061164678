package com.zalritia.core.utils

import android.widget.TextView

/** Spans through the served utilcode SpanUtils. */
object SpanUtils {
    fun with(textView: TextView): com.blankj.utilcode.util.SpanUtils = com.blankj.utilcode.util.SpanUtils.with(textView)
}
