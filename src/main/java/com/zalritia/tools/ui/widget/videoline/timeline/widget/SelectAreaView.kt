/*
 * Draws a selected time span as a frame over the timeline and lets the user drag its two handles.
 * Positions come from the shared TimeLineBaseValue, with the playhead time at the view's middle. A
 * drag is turned from pixels into ms and sent to the listener; the view never moves startTime or
 * endTime itself, so they change only when the owner writes them back. scaleChange keeps the snap
 * distance in eventHandle at 8 dp on screen at every scale.
 */
package com.zalritia.tools.ui.widget.videoline.timeline.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zalritia.tools.ui.widget.videoline.timeline.listener.SelectAreaMagnetOnChangeListener

/**
 * The selected span startTime..endTime (timeline ms) as a frame with a handle on each side; the
 * playhead is at the middle of the view. Dragging a handle reports its offset in ms to the listener.
 */
class SelectAreaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs), TimeLineView {

    /** timeJumpOffset: within this many ms an edge snaps to a magnet point. */
    class EventHandle {
        var timeJumpOffset = 0L
    }

    override var timeLineValue: TimeLineBaseValue? = null
    var startTime = 0L
    var endTime = 0L
    val eventHandle = EventHandle()
    private var listener: SelectAreaMagnetOnChangeListener? = null
    /**
     * Pixels that pull the drawn start and end inward without changing the times.
     */
    private var offsetStart = 0
    private var offsetEnd = 0
    private val density = resources.displayMetrics.density
    private val handleWidth = 16 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF0760FF.toInt() }

    /** -1 while the start handle is dragged, 1 for the end handle, 0 otherwise. */
    private var dragging = 0
    private var lastX = 0f

    fun setOnChangeListener(listener: SelectAreaMagnetOnChangeListener) {
        this.listener = listener
    }

    fun setOffsetStart(offset: Int) {
        offsetStart = offset
        invalidate()
    }

    fun setOffsetEnd(offset: Int) {
        offsetEnd = offset
        invalidate()
    }

    /** Whether the playhead is within the span. */
    fun timeInArea(): Boolean {
        // Both ends count as inside the span; with no timeLineValue, no time does.
        val time = timeLineValue?.time ?: return false
        return time in startTime..endTime
    }

    /**
     * The playhead time sits at the middle; e.g. width 1000, 100 px/s, playhead 2000 ms and time
     * 1000 ms give 500 + 100 - 200 = 400.
     */
    private fun timeToX(time: Long): Float {
        val value = timeLineValue ?: return width / 2f
        return width / 2f + value.time2px(time) - value.time2px(value.time)
    }

    override fun updateTime() = invalidate()

    override fun scaleChange() {
        // 8 dp is turned into ms at the current scale, so the snap reach looks the same on screen:
        // at density 3 and 100 px/s, 24 px is 240 ms.
        eventHandle.timeJumpOffset = timeLineValue?.px2time(8 * density) ?: 0L
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val left = timeToX(startTime) + offsetStart
        val right = timeToX(endTime) - offsetEnd
        val line = 2 * density
        // Thin top and bottom lines run across the selection, and the handles are drawn outside
        // its edges.
        canvas.drawRect(left, 0f, right, line, paint)
        canvas.drawRect(left, height - line, right, height.toFloat(), paint)
        canvas.drawRect(left - handleWidth, 0f, left, height.toFloat(), paint)
        canvas.drawRect(right, 0f, right + handleWidth, height.toFloat(), paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a timeLineValue pixels cannot become ms, so touches pass through.
        val value = timeLineValue ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val left = timeToX(startTime) + offsetStart
                val right = timeToX(endTime) - offsetEnd
                dragging = when {
                    // Each handle's hit area reaches 4 dp past it on both sides; a press anywhere
                    // else returns false so other views get the touch.
                    event.x in left - handleWidth - 4 * density..left + 4 * density -> -1
                    event.x in right - 4 * density..right + handleWidth + 4 * density -> 1
                    else -> return false
                }
                lastX = event.x
                // Stops the parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onTouchDown()
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging == 0) return false
                // px2time truncates to whole ms and lastX advances only by the pixels those ms
                // cover, so the remainder carries into the next move; at 300 px/s a 1 px move
                // gives 3 ms and advances lastX by 0.9 px.
                val offset = value.px2time(event.x - lastX)
                // Moves smaller than a millisecond do nothing until they add up.
                if (offset != 0L) {
                    lastX += value.time2px(offset)
                    // Only one offset is nonzero, which tells the listener which handle moved.
                    if (dragging < 0) listener?.onChange(offset, 0, true)
                    else listener?.onChange(0, offset, true)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging == 0) return false
                // Ends the drag, so later moves are ignored until a handle is pressed again.
                dragging = 0
                listener?.onTouchUp()
            }
        }
        return true
    }
}
