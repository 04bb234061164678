/*
 * Binds the agreement dialog's layout: the agreement text and the agree and unAgree buttons under
 * a LinearLayout. bind resolves agree, agreement, then unAgree. It stops at the first one missing
 * and throws with that view's resource name. inflate only creates the tree before calling bind.
 */
package com.zalritia.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.tk.R;

/**
 * Once built, its views are fixed; a different view tree needs a new holder from bind.
 */
public final class DialogSplashAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView unAgree;

  private DialogSplashAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView agree, @NonNull TextView agreement, @NonNull TextView unAgree) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreement = agreement;
    this.unAgree = unAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Because attaching is a separate addView, attachToParent
    // true with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_splash_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure, so the error names exactly one view, the earliest missing
    // one in this order.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.unAgree;
      TextView unAgree = ViewBindings.findChildViewById(rootView, id);
      if (unAgree == null) {
        break missingId;
      }

      // Passing a root that is not a LinearLayout fails on this cast.
      return new DialogSplashAgreementBinding((LinearLayout) rootView, agree, agreement, unAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
