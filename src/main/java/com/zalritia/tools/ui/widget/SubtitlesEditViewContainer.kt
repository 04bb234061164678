package com.zalritia.tools.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

/**
 * The layer over the video that holds the watermark items, each added at its centre; the item
 * last added or touched is the one that shows its handles.
 */
class SubtitlesEditViewContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun addItemView(text: String, textColor: Int, bgColor: String, l: SubtitlesEditView.OnContentClickListener) {
        addItem(SubtitlesEditView(context).apply { setText(text, textColor, Color.parseColor(bgColor)) }, l)
    }

    fun addItemImageView(d: Drawable, text: String, bgColor: Int, l: SubtitlesEditView.OnContentClickListener) {
        addItem(SubtitlesEditView(context).apply { setImage(d, text, bgColor) }, l)
    }

    /** addSuccess comes once the item is laid out. */
    private fun addItem(view: SubtitlesEditView, l: SubtitlesEditView.OnContentClickListener) {
        view.listener = l
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        select(view)
        view.post { l.addSuccess(view, view.textView) }
    }

    /** Only the item last added or touched shows its close and resize handles. */
    fun select(item: SubtitlesEditView) {
        for (i in 0 until childCount) (getChildAt(i) as? SubtitlesEditView)?.showHandles(getChildAt(i) === item)
    }
}
