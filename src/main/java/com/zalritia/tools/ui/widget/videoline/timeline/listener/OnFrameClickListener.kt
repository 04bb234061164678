/*
 * Passes every touch it is given to a tap and long-press detector and to a pinch detector, and
 * forwards what they find to the subclass's onClick, onLongClick and onScale.
 */
package com.zalritia.tools.ui.widget.videoline.timeline.listener

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.RecyclerView

/** Taps, long presses and pinches on a RecyclerView's items; the list keeps its own scrolling. */
abstract class OnFrameClickListener(recyclerView: RecyclerView) : RecyclerView.SimpleOnItemTouchListener() {

    private val gestureDetector = GestureDetector(recyclerView.context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent) = onClick(e)

            override fun onLongPress(e: MotionEvent) {
                onLongClick(e)
            }
        })
    private val scaleDetector = ScaleGestureDetector(recyclerView.context,
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // The result tells the detector whether this step was handled; false lets the scale
            // factor keep accumulating from the last handled step.
            override fun onScale(detector: ScaleGestureDetector) = this@OnFrameClickListener.onScale(detector)
        })

    abstract fun onClick(e: MotionEvent): Boolean

    abstract fun onLongClick(e: MotionEvent): Boolean

    abstract fun onScale(detector: ScaleGestureDetector): Boolean

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        scaleDetector.onTouchEvent(e)
        // Never intercepting leaves the RecyclerView and its items to handle the events, while the
        // detectors still see the ones passed here.
        return false
    }
}
