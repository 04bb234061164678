package com.zalritia.tools.ui.widget.videoline.timeline.listener

import android.content.Context
import com.zalritia.tools.ui.widget.videoline.timeline.widget.TimeLineBaseValue
import kotlin.math.abs

/**
 * Hears the drags of a SelectAreaView's handles. An edge that comes within getTimeJumpOffset() of
 * the playhead, startTimeEdge or endTimeEdge snaps to it (checkTimeJump).
 */
abstract class SelectAreaMagnetOnChangeListener(context: Context) {

    var startTimeEdge = 0L
    var endTimeEdge = Long.MAX_VALUE

    open fun getTimeJumpOffset(): Long = 0L

    abstract fun getTimeLineValue(): TimeLineBaseValue

    open fun onTouchDown() {}

    open fun onTouchUp() {}

    /** Offsets in ms of the start or the end; returns whether the span changed. */
    abstract fun onChange(startOffset: Long, endOffset: Long, fromUser: Boolean): Boolean

    /** True when there is nothing to change. */
    fun filterOnChange(startOffset: Long, endOffset: Long): Boolean = startOffset == 0L && endOffset == 0L

    /** The magnet point near time on the side it moves to (before it when backward), else time. */
    fun checkTimeJump(time: Long, backward: Boolean): Long {
        val jump = getTimeJumpOffset()
        return listOf(getTimeLineValue().time, startTimeEdge, endTimeEdge).firstOrNull {
            abs(it - time) <= jump && if (backward) it <= time else it >= time
        } ?: time
    }
}
