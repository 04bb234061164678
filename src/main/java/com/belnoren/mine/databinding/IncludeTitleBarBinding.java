/*
 * Binds include_title_bar, whose root is a RelativeLayout holding a TextView centerTitle and an
 * ImageView mBack. inflate builds the tree, and bind resolves both children by id. bind returns
 * the binding only when both are found and otherwise throws a NullPointerException that names the
 * missing id.
 */
package com.belnoren.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoren.mine.R;

public final class IncludeTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final ImageView mBack;

  private IncludeTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView centerTitle, @NonNull ImageView mBack) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.mBack = mBack;
  }

  /**
   * Returns RelativeLayout, unlike the other bindings here, matching this layout's root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if given; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id is center_title; the field name is centerTitle.
      id = R.id.center_title;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.mBack;
      ImageView mBack = ViewBindings.findChildViewById(rootView, id);
      if (mBack == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires that root type; a different root throws
      // ClassCastException.
      return new IncludeTitleBarBinding((RelativeLayout) rootView, centerTitle, mBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
