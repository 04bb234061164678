/*
 * Binds item_tool_nav, a LinearLayout row holding a logo ImageView and a name TextView, into one
 * typed holder. inflate builds the row and passes it to bind. bind checks toolLogo and then
 * toolName, and throws a NullPointerException naming the first one that is missing.
 */
package com.zalritia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.home.R;

public final class ItemToolNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toolLogo;

  @NonNull
  public final TextView toolName;

  private ItemToolNavBinding(@NonNull LinearLayout rootView, @NonNull ImageView toolLogo,
      @NonNull TextView toolName) {
    this.rootView = rootView;
    this.toolLogo = toolLogo;
    this.toolName = toolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tool_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolNavBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so the error below can name the missing view.
    int id;
    // If both children are absent, only toolLogo is reported, because it is looked up first and
    // the block exits there.
    missingId: {
      id = R.id.toolLogo;
      ImageView toolLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolLogo == null) {
        break missingId;
      }

      id = R.id.toolName;
      TextView toolName = ViewBindings.findChildViewById(rootView, id);
      if (toolName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ItemToolNavBinding((LinearLayout) rootView, toolLogo, toolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
