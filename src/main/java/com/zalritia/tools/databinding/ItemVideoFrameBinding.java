/*
 * Binds the item_video_frame layout: a FrameLayout root with an ImageView and a RoundRectMask on
 * top of it. inflate builds the tree and passes it to bind, which finds both children by ID and
 * then builds the object. A missing ID throws NullPointerException with the resource name, and a
 * root of another type throws ClassCastException.
 */
package com.zalritia.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.tools.R;
import com.zalritia.tools.ui.widget.videoline.timeline.widget.RoundRectMask;

public final class ItemVideoFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RoundRectMask mask;

  private ItemVideoFrameBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull RoundRectMask mask) {
    this.rootView = rootView;
    this.iv = iv;
    this.mask = mask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets this root; attaching is then done by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_video_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv;
      // iv is looked up first, so when both children are missing the error names iv.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.mask;
      // The assignment casts to RoundRectMask; a view of another class with this ID throws
      // ClassCastException before the null test runs.
      RoundRectMask mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      return new ItemVideoFrameBinding((FrameLayout) rootView, iv, mask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
