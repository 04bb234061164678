/*
 * Compound view that inflates a layout with an icon and a title, styles them from XML attributes,
 * and lets code change them later. The constructor reads the attributes, recycles the TypedArray
 * and then inflates the binding that every setter uses. Each setter returns the view, so calls can
 * be chained.
 */
package com.zalritia.tools.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalritia.tools.R
import com.zalritia.tools.databinding.LayoutClipViewBinding

class ClipSizeView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Holds the inflated layout; it is assigned once in init, before any setter can run.
     */
    var mBinding: LayoutClipViewBinding

    /**
     * Missing attributes fall back to the ziyou drawable, a null title, and the same default color
     * for both tint and text.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SizeFreeView)
        val icon = ta.getResourceId(R.styleable.SizeFreeView_iconRes, R.drawable.ziyou)
        val title = ta.getString(R.styleable.SizeFreeView_titleText)
        val tintColor = ta.getColor(R.styleable.SizeFreeView_tintColor, Color.parseColor("#151212"))
        val textColor = ta.getColor(R.styleable.SizeFreeView_textColor, Color.parseColor("#151212"))
        ta.recycle()
        // Inflating with attachToRoot set to true adds the layout's views as children of this
        // view.
        mBinding =
            LayoutClipViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        mBinding.apply {
            imageClip.setImageResource(icon)
            imageClip.setColorFilter(tintColor)
            textClip.text = title
            textClip.setTextColor(textColor)
        }
    }

    fun setImageIcon(resId: Int): ClipSizeView {
        mBinding.imageClip.setImageResource(resId)
        return this
    }

    fun setTextTitle(title: String): ClipSizeView {
        mBinding.textClip.text = title
        return this
    }

    fun setTextColor(color: Int): ClipSizeView {
        mBinding.textClip.setTextColor(color)
        return this
    }

    fun setTintColor(color: Int): ClipSizeView {
        mBinding.imageClip.setColorFilter(color)
        return this
    }

    fun getText(): String = mBinding.textClip.text.toString()
}
