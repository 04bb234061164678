/*
 * Wraps the dialog_event layout so callers reach its close image, retry image, inner LinearLayout
 * and load image through typed fields instead of repeated lookups. Both inflate overloads build
 * the view tree and hand it to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first one that is absent. If all are present, it stores them in
 * one immutable instance whose getRoot returns the outer LinearLayout.
 */
package com.zalritia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.home.R;

public final class DialogEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imgAgain;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView loadImage;

  private DialogEventBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageClose,
      @NonNull ImageView imgAgain, @NonNull LinearLayout ll, @NonNull ImageView loadImage) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imgAgain = imgAgain;
    this.ll = ll;
    this.loadImage = loadImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, and attachment
    // is left to the next step; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so the error below can name the missing view.
    int id;
    // Each lookup sets id before searching, so leaving this block keeps id at the first child not
    // found; for example, a layout lacking img_again exits with id = R.id.img_again, and ll and
    // load_image are never searched.
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.img_again;
      ImageView imgAgain = ViewBindings.findChildViewById(rootView, id);
      if (imgAgain == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.load_image;
      ImageView loadImage = ViewBindings.findChildViewById(rootView, id);
      if (loadImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new DialogEventBinding((LinearLayout) rootView, imageClose, imgAgain, ll, loadImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
