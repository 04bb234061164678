/*
 * Gives typed access to the RecyclerView and SwipeRefreshLayout inside the fragment_news layout,
 * whose root is a LinearLayout. inflate creates that layout and hands its root to bind. bind also
 * accepts a root inflated elsewhere, looks each child up once by id and stores the results in
 * final fields.
 */
package com.zalritia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    private FragmentNewsBinding(LinearLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated detached, so parent only supplies layout parameters. It is added
     * to parent afterwards only when attachToParent is true.
     */
    public static FragmentNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492977, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNewsBinding bind(View rootView) {
        // id follows the lookup in progress, so a null result names that view in the exception;
        // recyclerView is checked first, so when both children are absent only recyclerView is
        // reported.
        int id = 2131296908;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131296908);
        if (recyclerView != null) {
            int id2 = 2131296912;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, 2131296912);
            if (refreshLayout != null) {
                return new FragmentNewsBinding((LinearLayout) rootView, recyclerView, refreshLayout);
            }
            id = id2;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
