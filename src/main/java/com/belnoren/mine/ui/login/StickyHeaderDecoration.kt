/*
 * Draws a pinned header over a RecyclerView. On each onDrawOver pass it finds the first item still
 * on screen and gets that item's header view from onGetHeaderView. It renders the header to a
 * bitmap and draws it at the list's top, cropping it from above as the item scrolls away. A touch
 * listener is re-added on each pass that draws the header. A single tap inside its rectangle
 * reports curTopPosition through onHeaderClick.
 */
package com.belnoren.mine.ui.login

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalritia.core.utils.DensityUtils
import kotlin.math.min

/**
 * RecyclerView 悬浮ItemDecoration
 */
class StickyHeaderDecoration(
    /** 触发悬浮头部的 item 获取悬浮头部的 view */
    val onGetHeaderView: (View) -> View,
    /** 点击事件 */
    val onHeaderClick: (position: Int) -> Unit
) : RecyclerView.ItemDecoration() {

    /** 当前可显示区域的顶部位置 */
    private var curTopPosition = 0

    /**
     * Created on the first pass that draws the header and reused afterwards, so its tap rectangle
     * keeps that pass's height.
     */
    private var floatTouchListener: MyTouchListener? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // 每次重新绘制先移除 touch 事件处理
        if (null != floatTouchListener) {
            // Removing the listener first means it stays attached only on frames that draw the
            // header, and is never added twice.
            parent.removeOnItemTouchListener(floatTouchListener!!)
        }
        val layoutManager = parent.layoutManager
        if (null != layoutManager) {
            curTopPosition = if (layoutManager is LinearLayoutManager) {
                (layoutManager.findFirstVisibleItemPosition())
            } else if (layoutManager is GridLayoutManager) {
                (layoutManager.findFirstVisibleItemPosition())
            } else {
                // Layout managers that are not linear pin the header of position 0.
                0
            }
            // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) for an empty
            // list, so nothing is drawn.
            if (curTopPosition >= 0) {
                // RecyclerView 可见区域
                val parentRect = Rect().apply { parent.getGlobalVisibleRect(this) }
                // 可见区域的 item view
                val firstRect = Rect()
                // With no view holder at that position, firstRect stays all zeros.
                getItemView(parent, curTopPosition)?.let { it.getGlobalVisibleRect(firstRect) }

                // Both rects are global. For example, a list top of 200 and an item bottom of 190
                // means the item has scrolled off, so the next position is used.
                if (firstRect.bottom < parentRect.top) {
                    // 如果当前显示区域的 itemview 已经移除 RecyclerView 可见区域，就显示下一个
                    curTopPosition++
                    if (curTopPosition < layoutManager.itemCount) {
                        getItemView(parent, curTopPosition)
                            ?.let { it.getGlobalVisibleRect(firstRect) }
                    }
                }
                // 代表可见区域的 itemView
                val localRect = Rect()
                getItemView(parent, curTopPosition)?.getLocalVisibleRect(localRect)
                // Draws only when the item's top has reached the list's top and at least 10 px of
                // the item remain visible.
                if (firstRect.top <= parentRect.top && localRect.height() >= 10) {
                    // 当 localRect.height() 小于悬浮条高度时表示当前显示的悬浮条不能完整显示
                    val visibleHeight = min(localRect.height(), DensityUtils.dp2px(36f))
                    // 悬浮条高度
                    val headerHeight = DensityUtils.dp2px(36f)

                    // 悬浮条点击区域
                    val touchRect = Rect(0, 0, parent.width, visibleHeight)
                    val paint = Paint()
                    // 提高绘制质量
                    paint.isAntiAlias = true
                    getHeaderView(parent, curTopPosition)?.let { itemView ->
                        val viewBitmap = view2Bitmap(itemView)
                        if (null != viewBitmap) {
                            // Draws the header's lower part from row headerHeight - visibleHeight,
                            // so it slides up with the item. Example: headerHeight = 72 and 20 px
                            // visible gives a source starting at row 52.
                            val src = Rect(
                                0, headerHeight - visibleHeight, itemView.width, itemView.height
                            )
                            // The destination starts at the RecyclerView's own top-left corner, so
                            // the header is drawn from the list's top edge.
                            val dst = Rect(0, 0, src.width(), src.height())
                            c.drawBitmap(viewBitmap, src, dst, paint)
                            // A new bitmap is made and recycled on every drawing pass.
                            viewBitmap.recycle()
                        }
                    }

                    if (null == floatTouchListener) floatTouchListener =
                        MyTouchListener(parent, touchRect)
                    // 当悬浮条显示的时候再去响应他的点击事件
                    parent.addOnItemTouchListener(floatTouchListener!!)
                }
            }
        }
    }

    /**
     * The view must already have a nonzero width and height, because createBitmap throws
     * IllegalArgumentException for zero sizes.
     */
    private fun view2Bitmap(view: View): Bitmap? {
        // 清除焦点
        view.clearFocus()
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { bitmap ->
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            // Detaches the bitmap from the canvas once drawing is done.
            canvas.setBitmap(null)
        }
    }

    /**
     * 获取 view
     */
    private fun getItemView(parent: RecyclerView, position: Int): View? {
        // Returns null when the position has no laid-out view holder, for example when it is off
        // screen.
        val viewHolder = parent.findViewHolderForAdapterPosition(position)
        return viewHolder?.itemView
    }

    private fun getHeaderView(parent: RecyclerView, position: Int): View? {
        val itemView = getItemView(parent, position)
        return itemView?.let { onGetHeaderView(it) }
    }

    private inner class MyTouchListener(
        parent: RecyclerView, boundRect: Rect
    ) : RecyclerView.OnItemTouchListener {

        val mTapDetector: GestureDetector =
            GestureDetector(parent.context, SingleTapDetector(boundRect))

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Only touches inside boundRect can make the detector return true. Intercepted events
            // are handled here, so onTouchEvent stays empty.
            return mTapDetector.onTouchEvent(e)
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    private inner class SingleTapDetector(val boundRect: Rect) :
        GestureDetector.SimpleOnGestureListener() {

        /**
         * Consuming the double tap stops its second tap from reaching the list.
         */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // 消费双击事件
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (isFloatArea(e)) {
                // 在区域中触发点击
                onHeaderClick(curTopPosition)
                return true
            }
            return false
        }

        private fun isFloatArea(event: MotionEvent?): Boolean {
            if (null == event) {
                return false
            }
            val x = event.x.toInt()
            val y = event.y.toInt()
            // Coordinates are relative to the RecyclerView, and boundRect starts at its top-left
            // corner. Rect.contains excludes the right and bottom edges.
            return boundRect.contains(x, y)
        }
    }
}
