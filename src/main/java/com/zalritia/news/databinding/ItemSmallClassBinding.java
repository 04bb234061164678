/*
 * Gives typed access to the background image and the two text views of an item_small_class entry,
 * whose root is a FrameLayout. inflate creates the layout and forwards its root to bind, which
 * resolves every child once and stores it in a final field.
 */
package com.zalritia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.news.R;

public final class ItemSmallClassBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageFilterView bg;
    public final TextView title;
    public final TextView titleOfCover;

    private ItemSmallClassBinding(FrameLayout rootView, ImageFilterView bg, TextView title, TextView titleOfCover) {
        this.rootView = rootView;
        this.bg = bg;
        this.title = title;
        this.titleOfCover = titleOfCover;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemSmallClassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated without attaching and is added to parent by addView only when
     * attachToParent is true.
     */
    public static ItemSmallClassBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492996, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order bg, title, titleOfCover, and id is set to each child before its
     * lookup. The exception therefore names the first child missing, for example title when both
     * text views are absent.
     */
    public static ItemSmallClassBinding bind(View rootView) {
        int id = R.id.bg;
        ImageFilterView bg = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.bg);
        if (bg != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title != null) {
                int id2 = R.id.titleOfCover;
                TextView titleOfCover = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleOfCover);
                if (titleOfCover != null) {
                    // The cast requires the layout root to be a FrameLayout.
                    return new ItemSmallClassBinding((FrameLayout) rootView, bg, title, titleOfCover);
                }
                id = id2;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
