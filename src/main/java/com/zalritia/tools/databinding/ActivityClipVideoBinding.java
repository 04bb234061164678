/*
 * Binds the activity_clip_video layout: inflate builds the view tree from that layout, and bind
 * resolves twelve required children by id, in a fixed order, into public final fields. Besides the
 * standard widgets, three fields are typed with the timeline widget classes and one with the
 * player's VideoView, and each lookup returns its declared type directly. A missing child makes
 * bind throw a NullPointerException naming it; otherwise the private constructor stores each view
 * once.
 */
package com.zalritia.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.provider.view.TitleBarView;
import com.zalritia.tools.R;
import com.zalritia.tools.ui.widget.videoline.timeline.widget.SelectAreaView;
import com.zalritia.tools.ui.widget.videoline.timeline.widget.VideoFrameRecyclerView;
import com.zalritia.tools.ui.widget.videoline.timeline.widget.ZoomFrameLayout;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityClipVideoBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts its argument to ConstraintLayout, so binding a
   * tree with another root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTip;

  @NonNull
  public final TextView clipTime;

  @NonNull
  public final TextView complete;

  @NonNull
  public final LinearLayout controllerLayout;

  @NonNull
  public final TextView durationStr;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineFrame;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final VideoView playerView;

  @NonNull
  public final VideoFrameRecyclerView rvFrame;

  @NonNull
  public final SelectAreaView selectAreaView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ZoomFrameLayout zoomFrameLayout;

  /**
   * Private; bind is the only caller and passes the views in this order once all of them have been
   * found.
   */
  private ActivityClipVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTip, @NonNull TextView clipTime, @NonNull TextView complete,
      @NonNull LinearLayout controllerLayout, @NonNull TextView durationStr,
      @NonNull View lineFrame, @NonNull ImageView playView, @NonNull VideoView playerView,
      @NonNull VideoFrameRecyclerView rvFrame, @NonNull SelectAreaView selectAreaView,
      @NonNull TitleBarView titleBar, @NonNull ZoomFrameLayout zoomFrameLayout) {
    this.rootView = rootView;
    this.bottomTip = bottomTip;
    this.clipTime = clipTime;
    this.complete = complete;
    this.controllerLayout = controllerLayout;
    this.durationStr = durationStr;
    this.lineFrame = lineFrame;
    this.playView = playView;
    this.playerView = playerView;
    this.rvFrame = rvFrame;
    this.selectAreaView = selectAreaView;
    this.titleBar = titleBar;
    this.zoomFrameLayout = zoomFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClipVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the layout root; the addView below does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_clip_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView runs first, a missing view throws only after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityClipVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // A break carries id to the error path; falling through to the return means all twelve lookups
    // succeeded.
    missingId: {
      id = R.id.bottomTip;
      TextView bottomTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomTip == null) {
        break missingId;
      }

      id = R.id.clipTime;
      TextView clipTime = ViewBindings.findChildViewById(rootView, id);
      if (clipTime == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.controllerLayout;
      LinearLayout controllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (controllerLayout == null) {
        break missingId;
      }

      id = R.id.durationStr;
      TextView durationStr = ViewBindings.findChildViewById(rootView, id);
      if (durationStr == null) {
        break missingId;
      }

      id = R.id.lineFrame;
      View lineFrame = ViewBindings.findChildViewById(rootView, id);
      if (lineFrame == null) {
        break missingId;
      }

      id = R.id.playView;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.playerView;
      VideoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rvFrame;
      // The generic lookup is cast to the declared type on assignment, so a different view class
      // under rvFrame would throw a ClassCastException here rather than return null.
      VideoFrameRecyclerView rvFrame = ViewBindings.findChildViewById(rootView, id);
      if (rvFrame == null) {
        break missingId;
      }

      id = R.id.selectAreaView;
      SelectAreaView selectAreaView = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.zoomFrameLayout;
      ZoomFrameLayout zoomFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomFrameLayout == null) {
        break missingId;
      }

      // Argument order must follow the constructor; the four TextViews in particular could be
      // swapped without a compile error but would bind the wrong widget.
      return new ActivityClipVideoBinding((ConstraintLayout) rootView, bottomTip, clipTime, complete,
          controllerLayout, durationStr, lineFrame, playView, playerView, rvFrame, selectAreaView,
          titleBar, zoomFrameLayout);
    }
    // Example: if everything through durationStr is found but lineFrame is absent, id is
    // R.id.lineFrame, and the message ends with its full package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
