/*
 * Clips the whole text view, its background included, to corners of radius, 4 dp by default.
 */
package com.zalritia.tools.ui.widget.videoline.timeline.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text whose background is clipped to rounded corners. */
class RoundTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var radius = 4 * resources.displayMetrics.density
    private val path = Path()

    /**
     * This overrides draw rather than onDraw because the background is painted in draw before
     * onDraw runs, so only here does the clip cover it.
     */
    override fun draw(canvas: Canvas) {
        path.reset()
        path.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restore()
    }
}
