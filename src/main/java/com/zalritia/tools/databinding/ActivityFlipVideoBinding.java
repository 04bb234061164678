/*
 * Connects the activity_flip_video layout to typed references for its root ConstraintLayout and
 * ten child views, so callers reach each view through a final field instead of repeated lookups.
 * Either inflate overload builds the view tree and hands it to bind. bind looks up every required
 * id in a fixed order and constructs an instance only once all ten are found. The constructor is
 * private, so bind is the only way to get an instance, and every field it fills is non-null from
 * then on.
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

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityFlipVideoBinding implements ViewBinding {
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
  public final ImageView shangxiaImage;

  @NonNull
  public final TextView shangxiaText;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ImageView zuoyouImage;

  @NonNull
  public final TextView zuoyouText;

  private ActivityFlipVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView complete,
      @NonNull LinearLayout controllerLayout, @NonNull TextView durationStr,
      @NonNull ImageView playView, @NonNull VideoView playerView, @NonNull ImageView shangxiaImage,
      @NonNull TextView shangxiaText, @NonNull TitleBarView titleBar,
      @NonNull ImageView zuoyouImage, @NonNull TextView zuoyouText) {
    this.rootView = rootView;
    this.complete = complete;
    this.controllerLayout = controllerLayout;
    this.durationStr = durationStr;
    this.playView = playView;
    this.playerView = playerView;
    this.shangxiaImage = shangxiaImage;
    this.shangxiaText = shangxiaText;
    this.titleBar = titleBar;
    this.zuoyouImage = zuoyouImage;
    this.zuoyouText = zuoyouText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlipVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies layout params for it. Attaching is left to addView below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_flip_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlipVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the view that
    // was not found. Example: if complete is present but controllerLayout is absent, the block
    // breaks after the second lookup and id still equals the controllerLayout id.
    missingId: {
      id = R.id.complete;
      // findChildViewById searches the descendants of rootView and yields null when none carries
      // this id.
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

      id = R.id.shangxia_image;
      ImageView shangxiaImage = ViewBindings.findChildViewById(rootView, id);
      if (shangxiaImage == null) {
        break missingId;
      }

      id = R.id.shangxia_text;
      TextView shangxiaText = ViewBindings.findChildViewById(rootView, id);
      if (shangxiaText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.zuoyou_image;
      ImageView zuoyouImage = ViewBindings.findChildViewById(rootView, id);
      if (zuoyouImage == null) {
        break missingId;
      }

      id = R.id.zuoyou_text;
      TextView zuoyouText = ViewBindings.findChildViewById(rootView, id);
      if (zuoyouText == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout itself; any other root type
      // fails here with ClassCastException even after every child was found.
      return new ActivityFlipVideoBinding((ConstraintLayout) rootView, complete, controllerLayout,
          durationStr, playView, playerView, shangxiaImage, shangxiaText, titleBar, zuoyouImage,
          zuoyouText);
    }
    // The numeric id is turned into its full resource name, so the message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
