/*
 * Keeps the position as a float in progressValue, assigned only through setProgress, which clamps
 * it into min..max. onDraw maps values to x with xOf over a track inset by thumbRadius on each
 * side. onTouchEvent maps x back to a value, optionally snaps it to the nearest section, stores it
 * and notifies the listener. setProgress called from code redraws but never notifies, and changing
 * min or max re-clamps the current value.
 */
package com.zalritia.provider.view.bubbleseekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.zalritia.core.utils.px
import com.zalritia.provider.R
import kotlin.math.roundToInt

/**
 * A seek bar from min to max with sectionCount sections: a track, a mark at each section (with its
 * text from sectionTexts below it), and a thumb. With isSeekBySection the thumb stops on marks only.
 */
class BubbleSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnProgressChangedListener {
        fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean)

        /**
         * Has an empty default body, so a listener that implements only the change callback gets
         * nothing on release.
         */
        fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float) {}
    }

    var min = 0f
        set(value) { field = value; setProgress(progressValue) }
    var max = 100f
        set(value) { field = value; setProgress(progressValue) }
    var sectionCount = 10
        set(value) { field = value.coerceAtLeast(1); invalidate() }
    var isSeekBySection = false
    var sectionTexts: List<String> = emptyList()
        set(value) { field = value; invalidate() }

    private var progressValue = 0f
    private var listener: OnProgressChangedListener? = null
    private val thumbRadius = px(8f).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = px(12f).toFloat(); textAlign = Paint.Align.CENTER }
    private val activeColor = ContextCompat.getColor(context, R.color.main_color)

    fun setOnProgressChangedListener(listener: OnProgressChangedListener?) {
        this.listener = listener
    }

    fun setProgress(progress: Float) {
        // Clamping to max.coerceAtLeast(min) keeps the range valid when max is below min; with min
        // 50 and max 20, every value becomes 50.
        progressValue = progress.coerceIn(min, max.coerceAtLeast(min))
        invalidate()
    }

    /**
     * Rounds half up, so a progress of 2.5 reads as 3.
     */
    fun getProgress(): Int = progressValue.roundToInt()

    fun getProgressFloat(): Float = progressValue

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Leaves room for the thumb's diameter plus one and a half lines of text for the section
        // labels below it; the width is left to the parent's spec.
        val height = paddingTop + paddingBottom + (thumbRadius * 2 + paint.fontSpacing * 1.5f).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    private val trackLeft get() = paddingLeft + thumbRadius
    /**
     * At least 1, so the touch mapping never divides by zero on a view too narrow for its padding
     * and thumb.
     */
    private val trackWidth get() = (width - paddingRight - thumbRadius - trackLeft).coerceAtLeast(1f)

    /**
     * With trackLeft 8, trackWidth 200, min 0 and max 100, a value of 25 lands at x 58. An empty
     * or inverted range puts every value at the left end.
     */
    private fun xOf(value: Float) = trackLeft + trackWidth * if (max > min) (value - min) / (max - min) else 0f

    override fun onDraw(canvas: Canvas) {
        val y = paddingTop + thumbRadius
        val thumbX = xOf(progressValue)
        paint.strokeWidth = px(2f).toFloat()
        paint.color = Color.LTGRAY
        canvas.drawLine(thumbX, y, trackLeft + trackWidth, y, paint)
        paint.color = activeColor
        canvas.drawLine(trackLeft, y, thumbX, y, paint)
        for (i in 0..sectionCount) {
            val x = trackLeft + trackWidth * i / sectionCount
            // Marks at or left of the thumb take the active colour, the rest stay grey.
            paint.color = if (x <= thumbX) activeColor else Color.LTGRAY
            canvas.drawCircle(x, y, thumbRadius / 3, paint)
            sectionTexts.getOrNull(i)?.let {
                paint.color = Color.GRAY
                canvas.drawText(it, x, y + thumbRadius + paint.fontSpacing, paint)
            }
        }
        paint.color = activeColor
        canvas.drawCircle(thumbX, y, thumbRadius, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                // The touch fraction is clamped to 0..1, so dragging past either end pins the
                // value to min or max.
                var value = min + (max - min) * ((event.x - trackLeft) / trackWidth).coerceIn(0f, 1f)
                if (isSeekBySection) {
                    val step = (max - min) / sectionCount
                    // With min 0, max 100 and 10 sections, the step is 10; a touch at 43 gives 4.3
                    // steps, which rounds to 4, so the value becomes 40.
                    value = min + ((value - min) / step).roundToInt() * step
                }
                // Only a real change is stored and reported, so moves that snap to the same mark
                // send nothing.
                if (value != progressValue) {
                    setProgress(value)
                    listener?.onProgressChanged(this, getProgress(), progressValue, true)
                }
            }
            // Sent on every release or cancel, even when the gesture changed nothing.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                listener?.getProgressOnActionUp(this, getProgress(), progressValue)
        }
        return true
    }
}
