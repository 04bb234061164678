/*
 * A movable, resizable overlay item that shows either text or an image. Touches on the item move
 * it once they pass the touch slop, and a touch that never moved counts as a tap; the iv_pull
 * handle scales the item and iv_close takes it out of its parent. A press asks a
 * SubtitlesEditViewContainer parent to select it, which shows its handles and hides those of its
 * siblings. The touch handler and the pull handle share lastX.
 */
package com.zalritia.tools.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zalritia.tools.R
import kotlin.math.abs

/**
 * One watermark item, a text or an image: dragging it moves it, a tap reports it, iv_close removes
 * it and dragging iv_pull resizes it.
 */
@SuppressLint("ClickableViewAccessibility")
class SubtitlesEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Each callback gets the item and its textView, even for image items, whose text view is
     * hidden.
     */
    interface OnContentClickListener {
        fun onClick(view: SubtitlesEditView?, textView: TextView?)
        fun moveEvent(view: SubtitlesEditView?, textView: TextView?)
        fun addSuccess(view: SubtitlesEditView?, textView: TextView?)
    }

    var listener: OnContentClickListener? = null
    val textView: TextView
    private val imageView: ImageView
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Once true it stays true until the next ACTION_DOWN, so a started drag follows even slow
     * moves.
     */
    private var moved = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_subtitles_edit, this, true)
        textView = requireViewById(R.id.tv_content)
        imageView = requireViewById(R.id.imageView)
        requireViewById<View>(R.id.iv_close).setOnClickListener { (parent as? ViewGroup)?.removeView(this) }
        // rawX is in screen coordinates, so the dragged distance is not skewed as the item scales;
        // dragging 100 px right on an item 200 px wide adds 0.5 to the scale, which is kept within
        // 0.3 to 5.
        requireViewById<View>(R.id.iv_pull).setOnTouchListener { _, e ->
            if (e.actionMasked == MotionEvent.ACTION_MOVE && width > 0) {
                val scale = (scaleX + (e.rawX - lastX) / width).coerceIn(0.3f, 5f)
                scaleX = scale
                // Both axes take the same value, so the item keeps its proportions.
                scaleY = scale
            }
            lastX = e.rawX
            true
        }
    }

    fun setText(text: String, textColor: Int, bgColor: Int) {
        textView.text = text
        textView.setTextColor(textColor)
        textView.setBackgroundColor(bgColor)
    }

    fun setImage(drawable: Drawable, text: String, bgColor: Int) {
        textView.text = text
        // The text is kept while hidden, so callbacks still receive it.
        textView.visibility = GONE
        imageView.setImageDrawable(drawable)
        imageView.visibility = VISIBLE
        imageView.setBackgroundColor(bgColor)
    }

    fun showHandles(show: Boolean) {
        // INVISIBLE rather than GONE keeps the handles' space in the layout, so the item keeps its
        // size when deselected.
        val visibility = if (show) VISIBLE else INVISIBLE
        requireViewById<View>(R.id.iv_close).visibility = visibility
        requireViewById<View>(R.id.iv_pull).visibility = visibility
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                moved = false
                (parent as? SubtitlesEditViewContainer)?.select(this)
            }
            MotionEvent.ACTION_MOVE -> {
                // Raw coordinates are used because moving the item shifts its local coordinates.
                val dx = event.rawX - lastX
                val dy = event.rawY - lastY
                if (moved || abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    moved = true
                    x += dx
                    y += dy
                    listener?.moveEvent(this, textView)
                } else {
                    // Returning here leaves lastX and lastY at the press point, so small moves add
                    // up until they pass the slop; with a slop of 8, moves of 3, 3 and 3 px jump
                    // the item 9 px at once.
                    return true
                }
            }
            // A touch that never passed the slop is a tap.
            MotionEvent.ACTION_UP -> if (!moved) listener?.onClick(this, textView)
        }
        lastX = event.rawX
        lastY = event.rawY
        return true
    }
}
