/*
 * Wraps the item_tag_img layout: a FrameLayout root holding a RoundImageView and a plain View,
 * exposed as final fields. inflate builds the tree and forwards it to bind. bind requires both
 * children and a FrameLayout root; a missing ID throws NullPointerException and another root type
 * throws ClassCastException.
 */
package com.zalritia.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.tools.R;
import com.zalritia.tools.ui.widget.videoline.timeline.widget.RoundImageView;

public final class ItemTagImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final View selectView;

  private ItemTagImgBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView iv,
      @NonNull View selectView) {
    this.rootView = rootView;
    this.iv = iv;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand below; a true flag therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_tag_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv;
      // The assignment casts the found view to RoundImageView, so a view of another class under
      // this ID throws ClassCastException before the null check.
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // selectView is typed as plain View, so any view class with this ID is accepted.
      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      return new ItemTagImgBinding((FrameLayout) rootView, iv, selectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
