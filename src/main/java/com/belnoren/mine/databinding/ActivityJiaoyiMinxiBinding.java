/*
 * Binds the activity_jiaoyi_minxi layout: a LinearLayout root holding a FrameLayout frame and
 * TextViews tb and xj. inflate creates the tree and defers to bind. bind resolves the three
 * children by id in order and builds the binding only when all are found; otherwise it throws a
 * NullPointerException with the missing id's resource name.
 */
package com.belnoren.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoren.mine.R;

public final class ActivityJiaoyiMinxiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView tb;

  @NonNull
  public final TextView xj;

  /**
   * Stores the root and the three child views unchanged; reachable only through bind.
   */
  private ActivityJiaoyiMinxiBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame, @NonNull TextView tb, @NonNull TextView xj) {
    this.rootView = rootView;
    this.frame = frame;
    this.tb = tb;
    this.xj = xj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiaoyiMinxiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiaoyiMinxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_jiaoyi_minxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiaoyiMinxiBinding bind(@NonNull View rootView) {
    int id;
    // frame is checked first, so if frame and xj are both absent the exception names frame.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.tb;
      TextView tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.xj;
      TextView xj = ViewBindings.findChildViewById(rootView, id);
      if (xj == null) {
        break missingId;
      }

      return new ActivityJiaoyiMinxiBinding((LinearLayout) rootView, frame, tb, xj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
