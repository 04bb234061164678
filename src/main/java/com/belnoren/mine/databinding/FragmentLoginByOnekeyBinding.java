/*
 * Binds fragment_login_by_onekey: a TextView login, an ImageView selIv and a TextView xyTv under a
 * LinearLayout root. inflate creates the tree from the layout, and bind finds the three children
 * by id in that order, building the binding only when none is missing. A missing child throws a
 * NullPointerException naming its id, so callers never see a null field.
 */
package com.belnoren.mine.databinding;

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

import com.belnoren.mine.R;

public final class FragmentLoginByOnekeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView login;

  @NonNull
  public final ImageView selIv;

  @NonNull
  public final TextView xyTv;

  /**
   * Private; bind is the only caller, and it passes views already checked non-null.
   */
  private FragmentLoginByOnekeyBinding(@NonNull LinearLayout rootView, @NonNull TextView login, @NonNull ImageView selIv, @NonNull TextView xyTv) {
    this.rootView = rootView;
    this.login = login;
    this.selIv = selIv;
    this.xyTv = xyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginByOnekeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginByOnekeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only reads layout params from parent. The view joins
    // parent below when attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_by_onekey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByOnekeyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.selIv;
      // selIv is an ImageView, so the lookup's generic type is ImageView here.
      ImageView selIv = ViewBindings.findChildViewById(rootView, id);
      if (selIv == null) {
        break missingId;
      }

      id = R.id.xyTv;
      TextView xyTv = ViewBindings.findChildViewById(rootView, id);
      if (xyTv == null) {
        break missingId;
      }

      return new FragmentLoginByOnekeyBinding((LinearLayout) rootView, login, selIv, xyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
