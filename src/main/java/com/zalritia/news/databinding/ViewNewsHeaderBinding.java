/*
 * Gives typed access to the view_news_header layout: a Banner from the com.youth.banner library
 * and a RecyclerView, both children of a LinearLayout root. inflate builds that layout and passes
 * its root to bind, which looks up both children once and stores them in final fields.
 */
package com.zalritia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.news.R;
import com.youth.banner.Banner;

public final class ViewNewsHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final Banner topBanner;

    private ViewNewsHeaderBinding(LinearLayout rootView, RecyclerView recyclerView, Banner topBanner) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.topBanner = topBanner;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewNewsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated detached, and only an attachToParent value of true adds it to
     * parent afterwards.
     */
    public static ViewNewsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493107, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * recyclerView is looked up before topBanner and id tracks the current lookup, so when both
     * are missing the exception reports recyclerView. The root must be a LinearLayout for the
     * final cast to succeed.
     */
    public static ViewNewsHeaderBinding bind(View rootView) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView != null) {
            int id2 = R.id.topBanner;
            Banner topBanner = (Banner) ViewBindings.findChildViewById(rootView, R.id.topBanner);
            if (topBanner != null) {
                return new ViewNewsHeaderBinding((LinearLayout) rootView, recyclerView, topBanner);
            }
            id = id2;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
