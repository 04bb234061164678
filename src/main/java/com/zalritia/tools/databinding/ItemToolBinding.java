/*
 * Binds the item_tool layout, a ConstraintLayout root containing a LinearLayout, two TextViews and
 * an ImageView, to final fields. Both inflate overloads funnel into bind. bind looks up the four
 * children in a fixed order and constructs the object only after all are found. The first absent
 * ID becomes a NullPointerException message, and a root of another type fails the constructor
 * cast.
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

import com.zalritia.tools.R;

public final class ItemToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView mark;

  @NonNull
  public final ImageView toolLogo;

  @NonNull
  public final TextView toolName;

  private ItemToolBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView mark, @NonNull ImageView toolLogo, @NonNull TextView toolName) {
    this.rootView = rootView;
    this.content = content;
    this.mark = mark;
    this.toolLogo = toolLogo;
    this.toolName = toolName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for the root's layout parameters; adding to it is done
    // below so bind receives the item root.
    View root = inflater.inflate(R.layout.item_tool, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Lookups run content, mark, toolLogo, toolName. If the layout lacks toolLogo and toolName, id
    // stops at R.id.toolLogo, so only that name appears in the exception.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.mark;
      TextView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.toolLogo;
      // The found view is cast to ImageView on assignment, so a different view class under this ID
      // throws ClassCastException instead of reaching the null check.
      ImageView toolLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolLogo == null) {
        break missingId;
      }

      id = R.id.toolName;
      TextView toolName = ViewBindings.findChildViewById(rootView, id);
      if (toolName == null) {
        break missingId;
      }

      return new ItemToolBinding((ConstraintLayout) rootView, content, mark, toolLogo, toolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
