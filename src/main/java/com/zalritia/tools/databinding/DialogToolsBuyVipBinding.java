/*
 * Binds the dialog_tools_buy_vip layout, a ConstraintLayout root with an image background, a
 * cancel ImageView, a confirm TextView and two Guideline views, to typed fields. inflate creates
 * the tree and passes its root to bind. bind resolves five required ids in a fixed order and
 * either returns the binding or throws NullPointerException naming the first id not found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.tools.R;

public final class DialogToolsBuyVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgVipContent;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  private DialogToolsBuyVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgVipContent, @NonNull ImageView cancel, @NonNull TextView confirm,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.bgVipContent = bgVipContent;
    this.cancel = cancel;
    this.confirm = confirm;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToolsBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root has no parent layout params and is not
    // attached, which suits handing it to a dialog with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolsBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; the addView below does it, and needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tools_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToolsBuyVipBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    missingId: {
      // Each step records its id before searching, so the error after the block can name exactly
      // which view was absent.
      id = R.id.bgVipContent;
      ImageView bgVipContent = ViewBindings.findChildViewById(rootView, id);
      if (bgVipContent == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The two Guideline children are looked up and required like visible views; removing either
      // from the layout makes bind throw.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new DialogToolsBuyVipBinding((ConstraintLayout) rootView, bgVipContent, cancel,
          confirm, guideline1, guideline2);
    }
    // Turns the stored numeric id into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
