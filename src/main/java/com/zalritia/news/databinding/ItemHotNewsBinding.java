/*
 * Gives typed access to the four views of one item_hot_news entry: the cover image, the title, the
 * view count and the time, all under a ConstraintLayout root. inflate builds the layout and passes
 * its root to bind. bind finds each child by id and keeps it in a final field, so later access
 * needs no further lookups.
 */
package com.zalritia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.news.R;

public final class ItemHotNewsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView lookCount;
    public final ImageFilterView newsCover;
    public final TextView newsTitle;
    public final TextView time;

    private ItemHotNewsBinding(ConstraintLayout rootView, TextView lookCount, ImageFilterView newsCover, TextView newsTitle, TextView time) {
        this.rootView = rootView;
        this.lookCount = lookCount;
        this.newsCover = newsCover;
        this.newsTitle = newsTitle;
        this.time = time;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemHotNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation is always detached; attachToParent only decides whether the root is then added to
     * parent with addView.
     */
    public static ItemHotNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492989, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are checked in the fixed order lookCount, newsCover, newsTitle, time, and id is
     * moved to each one before its lookup. The first missing child is therefore the one named in
     * the exception: a root lacking both newsTitle and time reports newsTitle.
     */
    public static ItemHotNewsBinding bind(View rootView) {
        int id = R.id.lookCount;
        TextView lookCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.lookCount);
        if (lookCount != null) {
            int id2 = R.id.newsCover;
            ImageFilterView newsCover = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.newsCover);
            if (newsCover == null) {
                id = id2;
            } else {
                int id3 = R.id.newsTitle;
                TextView newsTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.newsTitle);
                if (newsTitle != null) {
                    int id4 = R.id.time;
                    TextView time = (TextView) ViewBindings.findChildViewById(rootView, R.id.time);
                    if (time != null) {
                        return new ItemHotNewsBinding((ConstraintLayout) rootView, lookCount, newsCover, newsTitle, time);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
