/*
 * Wraps the item_tag_text layout: a RelativeLayout root holding a plain View and a RoundTextView,
 * exposed as final fields. inflate builds the tree and passes it to bind. bind checks both IDs in
 * order and then casts the root; a missing child throws NullPointerException with its resource
 * name.
 */
package com.zalritia.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.tools.R;
import com.zalritia.tools.ui.widget.videoline.timeline.widget.RoundTextView;

public final class ItemTagTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View selectView;

  @NonNull
  public final RoundTextView tv;

  private ItemTagTextBinding(@NonNull RelativeLayout rootView, @NonNull View selectView,
      @NonNull RoundTextView tv) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the branch below adds the root itself, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_tag_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.selectView;
      // Typed as plain View, so any view class carrying the selectView ID satisfies this lookup.
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // tv is looked up only after selectView succeeds, so a layout missing both reports
      // selectView.
      id = R.id.tv;
      RoundTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, otherwise ClassCastException.
      return new ItemTagTextBinding((RelativeLayout) rootView, selectView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
