/*
 * Gives typed access to the activity_tool_video_download layout: a TitleBarView, an EditText for a
 * link, a CheckBox and several TextViews inside a ConstraintLayout root. inflate builds the tree
 * without attaching it by default and hands the root to bind. bind finds each required child by
 * id, in declaration order, and stops with NullPointerException at the first one absent. A
 * returned binding therefore always holds six non-null child references plus the root.
 */
package com.zalritia.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.provider.view.TitleBarView;
import com.zalritia.tools.R;

public final class ActivityToolVideoDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView commitment;

  @NonNull
  public final TextView download;

  @NonNull
  public final EditText linkInput;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView useMethod;

  private ActivityToolVideoDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView commitment, @NonNull TextView download,
      @NonNull EditText linkInput, @NonNull TitleBarView titleBar, @NonNull TextView useMethod) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.commitment = commitment;
    this.download = download;
    this.linkInput = linkInput;
    this.titleBar = titleBar;
    this.useMethod = useMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the result must be attached by the caller, for
    // example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params while false defers attaching; the explicit
    // addView that follows is what attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tool_video_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolVideoDownloadBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    missingId: {
      // Each step first stores the id it is about to search, so that a null result can be reported
      // by name after the break.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.commitment;
      TextView commitment = ViewBindings.findChildViewById(rootView, id);
      if (commitment == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.linkInput;
      // The link field is typed EditText, so the view under this id must be an EditText or
      // subclass; a mismatch throws ClassCastException here.
      EditText linkInput = ViewBindings.findChildViewById(rootView, id);
      if (linkInput == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.useMethod;
      TextView useMethod = ViewBindings.findChildViewById(rootView, id);
      if (useMethod == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires a ConstraintLayout root.
      return new ActivityToolVideoDownloadBinding((ConstraintLayout) rootView, checkBox,
          commitment, download, linkInput, titleBar, useMethod);
    }
    // Converts the remembered numeric id to its resource name for the error message; only the
    // first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
