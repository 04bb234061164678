/*
 * Binds item_connect_service_float, a layout whose root is itself the single ImageView, so bind
 * does no child lookup and never reports a missing id.
 */
package com.zalritia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalritia.home.R;

public final class ItemConnectServiceFloatBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * This is the same object as rootView; both fields refer to the one ImageView.
   */
  @NonNull
  public final ImageView flowView;

  private ItemConnectServiceFloatBinding(@NonNull ImageView rootView,
      @NonNull ImageView flowView) {
    this.rootView = rootView;
    this.flowView = flowView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectServiceFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectServiceFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_connect_service_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectServiceFloatBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail first, a null root is rejected here by a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    ImageView flowView = (ImageView) rootView;

    return new ItemConnectServiceFloatBinding((ImageView) rootView, flowView);
  }
}
