/*
 * A pager tab title that implements the MagicIndicator measurable title interface. The navigator
 * calls onSelected and onDeselected to switch the text color and an optional background, and reads
 * the four content bounds to fit an indicator to the text. Colors and background resources are
 * plain fields set before use, and a background id of 0 leaves the current background alone. The
 * horizontal bounds are centred on the view in parent coordinates, while the vertical bounds are
 * measured from the view's own top.
 */
package com.zalritia.provider.view

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import com.zalritia.core.ext.findDrawable
import com.zalritia.provider.R
import com.zalritia.provider.databinding.ViewWarpPageTitleBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

class WrapPagerTitleView(context: Context): FrameLayout(context, null), IMeasurablePagerTitleView {

    private val view: View =
        LayoutInflater.from(context).inflate(R.layout.view_warp_page_title, this)
    private val binder: ViewWarpPageTitleBinding = ViewWarpPageTitleBinding.bind(view)
    val textView: TextView = binder.textView
    /**
     * Both colors start at 0, a fully transparent color, until the caller assigns them.
     */
    var normalColor: Int = 0
    var selectedColor: Int = 0
    private var mNormalBg: Int = 0
    private var mSelectedBg: Int = 0

    override fun onSelected(index: Int, totalCount: Int) {
        binder.textView.setTextColor(selectedColor)
        if(mSelectedBg != 0){
            binder.textView.background = findDrawable(context,mSelectedBg)
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        binder.textView.setTextColor(normalColor)
        if(mNormalBg != 0){
            binder.textView.background = findDrawable(context,mNormalBg)
        }
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun getContentLeft(): Int {
        val bound = Rect()
        // For multi-line text, the line with the most characters is measured, not the line that is
        // widest in pixels; on ties the first is kept because the comparison is strict. Example:
        // left 100, width 80 and text width 40 give 100 + 40 - 20 = 120, and getContentRight gives
        // 160.
        var maxLenStr = ""
        if(binder.textView.text.toString().contains("\n")){
            val textList = binder.textView.text.toString().split("\n")
            textList.forEach {
                if (it.length > maxLenStr.length){
                    maxLenStr = it
                }
            }
        }else{
            maxLenStr = binder.textView.text.toString()
        }
        binder.textView.paint.getTextBounds(
            maxLenStr, 0, maxLenStr.length, bound
        )
        val textWidth = bound.width()
        return left + width / 2 - textWidth / 2
    }

    override fun getContentTop(): Int {
        val metrics = binder.textView.paint.fontMetrics
        // Height spans the font metrics from top to bottom, so a height of 48 and a text height of
        // 20 give 14 here and 34 in getContentBottom.
        val textHeight = metrics.bottom - metrics.top
        return (height / 2 - textHeight / 2).toInt()
    }

    override fun getContentRight(): Int {
        val bound = Rect()
        var maxLenStr = ""
        if(binder.textView.text.toString().contains("\n")){
            val textList = binder.textView.text.toString().split("\n")
            textList.forEach {
                if (it.length > maxLenStr.length){
                    maxLenStr = it
                }
            }
        }else{
            maxLenStr = binder.textView.text.toString()
        }
        binder.textView.paint.getTextBounds(
            maxLenStr, 0, maxLenStr.length, bound
        )
        val textWidth = bound.width()
        return left + width / 2 + textWidth / 2
    }

    override fun getContentBottom(): Int {
        val metrics = binder.textView.paint.fontMetrics
        val textHeight = metrics.bottom - metrics.top
        return (height / 2 + textHeight / 2).toInt()
    }

    fun setNormalBg(@DrawableRes normalBg: Int) {
        mNormalBg = normalBg
    }

    fun setSelectedBg(@DrawableRes selectedBg: Int) {
        mSelectedBg = selectedBg
    }

    /**
     * Pads only the left and right of the root; top and bottom are set to 0.
     */
    fun setRootCrossPadding(@Px space: Int) {
        binder.root.setPadding(space,0,space,0)
    }
}
