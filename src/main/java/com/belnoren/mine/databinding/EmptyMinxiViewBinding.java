/*
 * Binds the empty_minxi_view layout, which exposes no child views and only its LinearLayout root.
 * inflate and bind differ only in whether the tree is created here or passed in by the caller.
 */
package com.belnoren.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnoren.mine.R;

public final class EmptyMinxiViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyMinxiViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMinxiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMinxiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.empty_minxi_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMinxiViewBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView, so without this check a null
    // would pass the cast and yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a LinearLayout.
    return new EmptyMinxiViewBinding((LinearLayout) rootView);
  }
}
