/*
 * Draws a divider drawable between RecyclerView items and reserves space for it, leaving out the
 * divider after the adapter's last item in vertical mode. The constructor takes the divider from
 * the theme's listDivider attribute, which setDrawable can replace. The orientation chooses which
 * draw method onDraw calls and which side getItemOffsets pads. getItemOffsets reserves a strip
 * below or to the right of each item, and the draw methods paint the drawable inside that strip,
 * measured from each child's decorated bounds. With no drawable, nothing is drawn and no space is
 * reserved.
 */
package com.zalritia.provider.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 最后一个条目还是不显示分割线
 */
public class ExcludeLastDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "DividerItem";
    /**
     * A one-entry array, so obtainStyledAttributes returns listDivider at index 0.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    /**
     * Null when the theme lacks listDivider; onDraw and getItemOffsets both check for this before
     * using it.
     */
    private Drawable mDivider;

    private int mOrientation;

    /**
     * Reused for every child, filled by getDecoratedBoundsWithMargins, so drawing allocates no new
     * Rect per item.
     */
    private final Rect mBounds = new Rect();

// 构造方法

    public ExcludeLastDividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        if (mDivider == null) {
            Log.w(TAG, "@android:attr/listDivider was not set in the theme used for this "
                    + "MyDividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        // The TypedArray must be recycled once the drawable is read from it.
        a.recycle();
        // Going through setOrientation means an invalid orientation makes the constructor throw.
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    public void setDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }

    public Drawable getDrawable() {
        return mDivider;
    }

    /**
     * 绘制分割线
     *
     * @param c      Canvas 画布对象
     * @param parent RecyclerView 对象
     * @param state  RecyclerView 状态
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Both draw methods need child layout, and drawHorizontal calls the layout manager
        // directly.
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        //画分割线
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }


    /**
     * 垂直方向画分割线
     *
     * @param canvas 画布对象
     * @param parent RecyclerView 对象
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        //保存画布状态
        canvas.save();

        final int left;
        final int right;
        // With clipToPadding, the divider spans only the area inside the padding, and the canvas
        // is clipped so rows scrolled under the padding do not paint over it.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        // Skips the last item of the adapter, so only the list's final row gets no line.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // For an adapter of 10 items, the child at position 9 is skipped; this matches the
            // zero offset getItemOffsets gives that item.
            if (parent.getAdapter() != null && parent.getChildAdapterPosition(child) == parent.getAdapter().getItemCount() - 1) {
                continue;
            }
            //获取包含被装饰项的矩形
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Bounds include the bottom offset from getItemOffsets, so the divider fills that
            // strip, and translationY keeps it with animating rows; for example, bottom 300,
            // translationY 0.4 and intrinsic height 2 give top 298 and bottom 300.
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        // Restoring undoes the clipRect, so later drawing on this canvas is not clipped.
        canvas.restore();
    }

    /**
     * 水平方向画分割线
     *
     * @param canvas 画布对象
     * @param parent RecyclerView 对象
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();

        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        // Unlike drawVertical, every child gets a divider here, the last item included.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            // The divider's right edge meets the decorated right edge, inside the gap reserved by
            // getItemOffsets.
            final int right = mBounds.right + Math.round(child.getTranslationX());
            final int left = right - mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            rect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == VERTICAL) {
            //判断是否是最后一项
            if (parent.getAdapter() == null) {
                // Without an adapter the last item can't be identified, so every item gets the
                // bottom gap.
                rect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                // The last item gets no gap, matching the divider that drawVertical skips for it.
                rect.set(0, 0, 0, 0);
            } else {
                rect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            }
        } else {
            // In horizontal mode, each item always gets a right gap equal to the divider's
            // intrinsic width.
            rect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
