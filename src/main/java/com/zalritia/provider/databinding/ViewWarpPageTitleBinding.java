/*
 * Holds typed references to the page-title layout: its top-level FrameLayout, an inner FrameLayout
 * with id root, and a TextView. inflate builds the tree and hands it to bind, which fails at once
 * with the resource name of the first id it cannot find.
 */
package com.zalritia.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.provider.R;

/**
 * Typed handles to the views of view_warp_page_title; WrapPagerTitleView binds itself as the root.
 */
public final class ViewWarpPageTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * findChildViewById searches only below rootView, so this is a FrameLayout nested inside it, not
   * the top-level view that getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView textView;

  private ViewWarpPageTitleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root, @NonNull TextView textView) {
    this.rootView = rootView;
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWarpPageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWarpPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when attachToParent is true. parent gives layout params and addView
    // attaches, so true with a null parent throws.
    View root = inflater.inflate(R.layout.view_warp_page_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWarpPageTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // root is looked up first, so if both views are missing, the message names root.
      id = R.id.root;
      FrameLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new ViewWarpPageTitleBinding((FrameLayout) rootView, root, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
