/*
 * Connects the activity_reverse_video layout to typed references for its root ConstraintLayout and
 * four child views. inflate builds the tree and passes it to bind. bind resolves confirm,
 * controllerLayout, playerView and titleBar in that order and throws at the first one missing.
 * Otherwise it builds the binding through the private constructor.
 */
package com.zalritia.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityReverseVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout controllerLayout;

  @NonNull
  public final VideoView playerView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityReverseVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull LinearLayout controllerLayout,
      @NonNull VideoView playerView, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.controllerLayout = controllerLayout;
    this.playerView = playerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReverseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReverseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params; addView attaches
    // it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_reverse_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReverseVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // A break leaves id on the view that failed. Example: with confirm found and controllerLayout
    // missing, id is the controllerLayout id and the message names it.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.controllerLayout;
      LinearLayout controllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (controllerLayout == null) {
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

      // All four children are non-null here; the cast requires rootView to be a ConstraintLayout
      // itself.
      return new ActivityReverseVideoBinding((ConstraintLayout) rootView, confirm, controllerLayout,
          playerView, titleBar);
    }
    // getResourceName turns the stored id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
