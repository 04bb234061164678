/*
 * Paints white over whatever lies outside a rounded rectangle, rounding the left corners, the
 * right corners or both, so the content beneath looks rounded.
 */
package com.zalritia.tools.ui.widget.videoline.timeline.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/** Paints the corners outside a rounded rectangle, on the left and/or right side, over a thumbnail. */
class RoundRectMask @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val radius = 4 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val path = Path()
    private var left = false
    private var right = false

    fun setCorners(left: Boolean, right: Boolean) {
        this.left = left
        this.right = right
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // With neither side set, nothing is drawn.
        if (!left && !right) return
        // Radii come in pairs for top-left, top-right, bottom-right and bottom-left, so left
        // rounds the first and last pairs.
        val r = if (left && right) floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        else if (left) floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)
        else floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
        path.reset()
        // The inverse fill paints outside the rounded outline and leaves its inside clear.
        path.fillType = Path.FillType.INVERSE_WINDING
        path.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), r, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }
}
