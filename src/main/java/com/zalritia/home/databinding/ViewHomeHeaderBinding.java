/*
 * Binds view_home_header, a ConstraintLayout holding a background image, a title TextView, a top
 * Banner and the connectService and message ImageViews. It can be used on its own through inflate
 * or bind. It is also used nested: FragmentHomeBinding.bind passes the included header root here,
 * so a failure in this bind surfaces from the fragment's bind. bind checks the five children in
 * field order and throws a NullPointerException naming the first missing id.
 */
package com.zalritia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.home.R;
import com.youth.banner.Banner;

public final class ViewHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView connectService;

  @NonNull
  public final ImageView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final ImageView topBg;

  private ViewHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView connectService, @NonNull ImageView message, @NonNull TextView title,
      @NonNull Banner topBanner, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.connectService = connectService;
    this.message = message;
    this.title = title;
    this.topBanner = topBanner;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached afterwards only on request,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.view_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so the error below can name the missing view.
    int id;
    // For example, in a layout lacking topBanner, connectService, message and title are found, the
    // block then exits with id = R.id.topBanner, and topBg is never searched.
    missingId: {
      id = R.id.connectService;
      ImageView connectService = ViewBindings.findChildViewById(rootView, id);
      if (connectService == null) {
        break missingId;
      }

      id = R.id.message;
      ImageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBanner;
      Banner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; when reached through the fragment's include, the
      // include's root view must be that type.
      return new ViewHomeHeaderBinding((ConstraintLayout) rootView, connectService, message, title,
          topBanner, topBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
