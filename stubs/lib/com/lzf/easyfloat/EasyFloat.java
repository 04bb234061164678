// Stand-in for the EasyFloat library (not served by any registry): puts a layout over an
// activity's content as a floating view, found again later by its tag.
package com.lzf.easyfloat;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.lzf.easyfloat.enums.SidePattern;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class EasyFloat {
    /** Called with the inflated layout before it is shown. */
    public interface OnInvokeView {
        void invoke(View view);
    }

    /** The floating views by tag, held weakly so a closed activity can go. */
    private static final Map<String, WeakReference<View>> FLOATS = new HashMap<>();

    private EasyFloat() {}

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Whether the float with this tag is on screen and visible. */
    public static boolean isShow(String tag) {
        View view = find(tag);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void hide(String tag) {
        View view = find(tag);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void show(String tag) {
        View view = find(tag);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private static View find(String tag) {
        WeakReference<View> ref = FLOATS.get(tag);
        View view = ref == null ? null : ref.get();
        return view != null && view.getParent() != null ? view : null;
    }

    public static final class Builder {
        private final Activity activity;
        private String tag = "default";
        private int layoutId;
        private OnInvokeView invokeView;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        /** gravity places it in the content area; the offsets (px) then shift it from there. */
        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        /** Adds the layout over the activity's content, in place of an earlier float of this tag. */
        public void show() {
            ViewGroup content = activity.findViewById(android.R.id.content);
            View old = find(tag);
            if (old != null) {
                ((ViewGroup) old.getParent()).removeView(old);
            }
            View view = LayoutInflater.from(activity).inflate(layoutId, content, false);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            view.setTranslationX(offsetX);
            view.setTranslationY(offsetY);
            content.addView(view, params);
            FLOATS.put(tag, new WeakReference<>(view));
        }
    }
}
