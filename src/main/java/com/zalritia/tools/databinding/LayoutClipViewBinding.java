/*
 * Binds the layout_clip_view layout, a ConstraintLayout root containing an ImageView and a
 * TextView, to two final fields. inflate builds the tree and passes it to bind. bind finds
 * imageClip and then textClip by ID and calls the private constructor only when both exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.zalritia.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.tools.R;

public final class LayoutClipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClip;

  @NonNull
  public final TextView textClip;

  private LayoutClipViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageClip,
      @NonNull TextView textClip) {
    this.rootView = rootView;
    this.imageClip = imageClip;
    this.textClip = textClip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the branch below adds the root to the parent by hand, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_clip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClipViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.image_clip;
      // Checked first, so a layout lacking both children reports image_clip.
      ImageView imageClip = ViewBindings.findChildViewById(rootView, id);
      if (imageClip == null) {
        break missingId;
      }

      id = R.id.text_clip;
      // The found view is cast to TextView on assignment; a view of another class under this ID
      // throws ClassCastException.
      TextView textClip = ViewBindings.findChildViewById(rootView, id);
      if (textClip == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type fails this cast after both lookups
      // succeed.
      return new LayoutClipViewBinding((ConstraintLayout) rootView, imageClip, textClip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
