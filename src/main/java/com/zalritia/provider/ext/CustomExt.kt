/*
 * Converts dp and sp to pixels using the screen metrics; for example, 10 dp at density 2.0 gives
 * 20 px, while sp also follows the font scale.
 */
package com.zalritia.provider.ext

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * Dp转Px
 */
fun Context.dp2px(dp: Float): Float {
    val metrics: DisplayMetrics = resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
}

/**
 * Sp转Px
 */
fun Context.sp2px(sp: Float): Float {
    val metrics: DisplayMetrics = resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics)
}
