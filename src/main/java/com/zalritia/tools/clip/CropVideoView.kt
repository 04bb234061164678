package com.zalritia.tools.clip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.min

/**
 * The crop frame over a video shown fit-centre in the same bounds. The frame is kept in video
 * pixels: dragging inside it moves it, dragging near its lower-right corner resizes it, keeping the
 * aspect ratio when one is set.
 */
class CropVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var videoWidth = 0
    private var videoHeight = 0

    /** Width / height of the frame, or 0 for a free frame. */
    private var ratio = 0f
    private val crop = RectF()
    private val touchArea = 24 * resources.displayMetrics.density
    private val minSize = 32f
    private var resizing = false
    private var lastX = 0f
    private var lastY = 0f
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val shadePaint = Paint().apply { color = 0x99000000.toInt() }

    fun setVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        fitFrame()
    }

    /** Sets the frame to the largest centred one of x:y (or the whole picture for 0:0). */
    fun setAspectRatio(x: Int, y: Int) {
        ratio = if (x > 0 && y > 0) x.toFloat() / y else 0f
        fitFrame()
    }

    private fun fitFrame() {
        var w = videoWidth.toFloat()
        var h = videoHeight.toFloat()
        if (ratio > 0 && h > 0) {
            if (w / h > ratio) w = h * ratio else h = w / ratio
        }
        crop.set((videoWidth - w) / 2, (videoHeight - h) / 2, (videoWidth + w) / 2, (videoHeight + h) / 2)
        invalidate()
    }

    /** ffmpeg's crop filter for the frame, in even pixels. */
    fun getCrop(): String {
        fun even(v: Float) = v.toInt() / 2 * 2
        return "crop=${even(crop.width())}:${even(crop.height())}:${even(crop.left)}:${even(crop.top)}"
    }

    /** The video picture's place in this view, and its pixels per video pixel. */
    private fun scale(): Float =
        if (videoWidth == 0 || videoHeight == 0) 0f else min(width.toFloat() / videoWidth, height.toFloat() / videoHeight)

    private fun onView(): RectF {
        val s = scale()
        val dx = (width - videoWidth * s) / 2
        val dy = (height - videoHeight * s) / 2
        return RectF(dx + crop.left * s, dy + crop.top * s, dx + crop.right * s, dy + crop.bottom * s)
    }

    override fun onDraw(canvas: Canvas) {
        if (scale() == 0f) return
        val r = onView()
        canvas.drawRect(0f, 0f, width.toFloat(), r.top, shadePaint)
        canvas.drawRect(0f, r.bottom, width.toFloat(), height.toFloat(), shadePaint)
        canvas.drawRect(0f, r.top, r.left, r.bottom, shadePaint)
        canvas.drawRect(r.right, r.top, width.toFloat(), r.bottom, shadePaint)
        canvas.drawRect(r, linePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val s = scale()
        if (s == 0f) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val r = onView()
                resizing = event.x in r.right - touchArea..r.right + touchArea &&
                        event.y in r.bottom - touchArea..r.bottom + touchArea
                if (!resizing && !r.contains(event.x, event.y)) return false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = (event.x - lastX) / s
                val dy = (event.y - lastY) / s
                if (resizing) {
                    var w = (crop.width() + dx).coerceIn(minSize, videoWidth - crop.left)
                    var h = if (ratio > 0) w / ratio else (crop.height() + dy).coerceIn(minSize, videoHeight - crop.top)
                    if (crop.top + h > videoHeight) {
                        h = videoHeight - crop.top
                        w = h * ratio
                    }
                    crop.right = crop.left + w
                    crop.bottom = crop.top + h
                } else {
                    crop.offset(
                        dx.coerceIn(-crop.left, videoWidth - crop.right),
                        dy.coerceIn(-crop.top, videoHeight - crop.bottom)
                    )
                }
                invalidate()
            }
        }
        lastX = event.x
        lastY = event.y
        return true
    }
}
