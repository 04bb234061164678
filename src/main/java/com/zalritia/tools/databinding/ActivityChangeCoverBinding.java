/*
 * Applies the same pattern to the activity_change_cover layout: inflate creates the root and
 * passes it to bind, which checks seven required children in a fixed order and builds the binding
 * only when all are present. A missing child stops bind with a NullPointerException naming that
 * child, so callers never hold a binding with null fields.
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

public final class ActivityChangeCoverBinding implements ViewBinding {
  /**
   * Root view held privately with getRoot as its only accessor; bind casts it to ConstraintLayout,
   * so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView complete;

  @NonNull
  public final LinearLayout controllerLayout;

  @NonNull
  public final LinearLayout coverSelectLl;

  @NonNull
  public final TextView durationStr;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final VideoView playerView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityChangeCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView complete, @NonNull LinearLayout controllerLayout,
      @NonNull LinearLayout coverSelectLl, @NonNull TextView durationStr,
      @NonNull ImageView playView, @NonNull VideoView playerView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.complete = complete;
    this.controllerLayout = controllerLayout;
    this.coverSelectLl = coverSelectLl;
    this.durationStr = durationStr;
    this.playView = playView;
    this.playerView = playerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself; parent is used only for layout
    // params, and attaching happens below, where a null parent with attachToParent true would
    // throw on addView.
    View root = inflater.inflate(R.layout.activity_change_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView runs first, a missing child throws only after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChangeCoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each break skips the return and lands on the error path with id holding the lookup that
    // failed, so the check order decides which id is reported when several are missing: with both
    // complete and titleBar absent, complete is named.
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

      id = R.id.cover_select_ll;
      LinearLayout coverSelectLl = ViewBindings.findChildViewById(rootView, id);
      if (coverSelectLl == null) {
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

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Arguments must match the constructor order; complete and durationStr are both TextViews
      // and controllerLayout and coverSelectLl both LinearLayouts, so a swap would compile but
      // bind the wrong view.
      return new ActivityChangeCoverBinding((ConstraintLayout) rootView, complete, controllerLayout,
          coverSelectLl, durationStr, playView, playerView, titleBar);
    }
    // getResourceName gives the full package:type/name form, so the message identifies the missing
    // view without anyone having to look up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
