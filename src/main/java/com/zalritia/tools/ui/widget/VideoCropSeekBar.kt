/*
 * Draws a grey bar with a white part from the left whose width is position over duration.
 */
package com.zalritia.tools.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A bar that shows how far the video has played. */
class VideoCropSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var duration = 0
    private var position = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setProgress(duration: Int, position: Int) {
        this.duration = duration
        this.position = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = Color.GRAY
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        // With no duration yet only the grey bar is drawn, which also avoids dividing by zero.
        if (duration <= 0) return
        paint.color = Color.WHITE
        // position is held to 0..duration; e.g. width 300, duration 10000 and position 2500 fill
        // 75 px.
        canvas.drawRect(0f, 0f, width * position.coerceIn(0, duration).toFloat() / duration, height.toFloat(), paint)
    }
}
