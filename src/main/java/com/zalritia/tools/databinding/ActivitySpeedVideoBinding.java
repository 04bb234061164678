/*
 * Connects the activity_speed_video layout to typed references for its root ConstraintLayout and
 * seven child views, including a BubbleSeekBar and a VideoView. inflate creates the tree and
 * passes it to bind. bind looks up each id in order and returns a binding only when every lookup
 * succeeds. Otherwise it throws with the name of the first view not found.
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
import com.zalritia.provider.view.bubbleseekbar.BubbleSeekBar;
import com.zalritia.tools.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivitySpeedVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView complete;

  @NonNull
  public final LinearLayout controllerLayout;

  @NonNull
  public final TextView durationStr;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final VideoView playerView;

  @NonNull
  public final BubbleSeekBar seekBar;

  @NonNull
  public final TitleBarView titleBar;

  private ActivitySpeedVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView complete,
      @NonNull LinearLayout controllerLayout, @NonNull TextView durationStr,
      @NonNull ImageView playView, @NonNull VideoView playerView,
      @NonNull BubbleSeekBar seekBar, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.complete = complete;
    this.controllerLayout = controllerLayout;
    this.durationStr = durationStr;
    this.playView = playView;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root receives no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView below, so attachToParent true
    // works only when parent is non-null.
    View root = inflater.inflate(R.layout.activity_speed_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Lookups stop at the first absent view. Example: if complete through playerView are found but
    // seekBar is not, the block breaks at the sixth lookup with id holding the seekBar id, and
    // titleBar is never searched.
    missingId: {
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

      id = R.id.seekBar;
      // findChildViewById looks only among the descendants of rootView and returns null when no
      // match exists.
      BubbleSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ActivitySpeedVideoBinding((ConstraintLayout) rootView, complete, controllerLayout,
          durationStr, playView, playerView, seekBar, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps callers from ever holding a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
