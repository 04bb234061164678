/*
 * Binds fragment_login_by_code: two TextViews, sendCode and tyTv, under a LinearLayout root.
 * inflate builds the tree, optionally into a given parent. bind resolves both children by id,
 * returning the binding when both exist and otherwise throwing a NullPointerException with the
 * missing id's resource name.
 */
package com.belnoren.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoren.mine.R;

public final class FragmentLoginByCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView tyTv;

  private FragmentLoginByCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView sendCode, @NonNull TextView tyTv) {
    this.rootView = rootView;
    this.sendCode = sendCode;
    this.tyTv = tyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done next and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_by_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByCodeBinding bind(@NonNull View rootView) {
    int id;
    // sendCode is looked up first; a miss there skips the tyTv lookup.
    missingId: {
      id = R.id.sendCode;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.tyTv;
      TextView tyTv = ViewBindings.findChildViewById(rootView, id);
      if (tyTv == null) {
        break missingId;
      }

      return new FragmentLoginByCodeBinding((LinearLayout) rootView, sendCode, tyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with a name such as one ending in id/tyTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
