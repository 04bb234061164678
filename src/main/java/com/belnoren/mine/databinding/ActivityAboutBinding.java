/*
 * Binds the activity_about layout to typed fields. inflate creates the view tree from
 * R.layout.activity_about and passes it to bind, which looks up six TextViews by id under the
 * root. The binding is built only when every lookup succeeds, so its public fields are never null.
 * A missing view ends in a NullPointerException naming its id. getRoot returns the LinearLayout
 * that bind received.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkUpdate;

  @NonNull
  public final TextView evaluation;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final TextView serviceAgreement;

  @NonNull
  public final TextView shareLayout;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances only come from bind after all six lookups have returned a view.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView checkUpdate, @NonNull TextView evaluation, @NonNull TextView privacyAgreement, @NonNull TextView serviceAgreement, @NonNull TextView shareLayout, @NonNull TextView version) {
    this.rootView = rootView;
    this.checkUpdate = checkUpdate;
    this.evaluation = evaluation;
    this.privacyAgreement = privacyAgreement;
    this.serviceAgreement = serviceAgreement;
    this.shareLayout = shareLayout;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The view is then added only if attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still holding that view's id. Order matters
    // for the message: if evaluation and version are both missing, only evaluation is reported.
    missingId: {
      id = R.id.check_update;
      TextView checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.evaluation;
      TextView evaluation = ViewBindings.findChildViewById(rootView, id);
      if (evaluation == null) {
        break missingId;
      }

      id = R.id.privacyAgreement;
      TextView privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.serviceAgreement;
      TextView serviceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreement == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      TextView shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound tree's root is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, checkUpdate, evaluation, privacyAgreement, serviceAgreement, shareLayout, version);
    }
    // getResourceName turns the failing id into a name, such as one ending in id/check_update, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
