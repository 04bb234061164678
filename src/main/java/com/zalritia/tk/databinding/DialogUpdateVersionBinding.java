/*
 * Binds the update dialog's layout: a LinearLayout holding a close icon, the message text, and the
 * ignore and update actions. The layout ids use underscores (iv_close_dialog, tv_ignore,
 * tv_message, tv_update), while the fields use their camel-case forms. bind resolves the ids in
 * that order and throws on the first one missing.
 */
package com.zalritia.tk.databinding;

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

import com.zalritia.tk.R;

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUpdate;

  private DialogUpdateVersionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseDialog, @NonNull TextView tvIgnore, @NonNull TextView tvMessage, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.tvIgnore = tvIgnore;
    this.tvMessage = tvMessage;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it names the missing view; if tv_message
    // and tv_update are both absent, tv_message is reported.
    missingId: {
      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      TextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The top view must be a LinearLayout; anything else throws ClassCastException.
      return new DialogUpdateVersionBinding((LinearLayout) rootView, ivCloseDialog, tvIgnore, tvMessage, tvUpdate);
    }
    // getResourceName gives the id in its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
