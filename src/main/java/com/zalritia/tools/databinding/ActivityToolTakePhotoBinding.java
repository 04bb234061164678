/*
 * Holds typed references to the child views of the activity_tool_take_photo layout, including a
 * camera PreviewView, all under a ConstraintLayout root. Callers either use inflate, which
 * inflates the layout and hands its root to bind, or call bind on a root they already have. bind
 * looks up every required child in a fixed order. It then builds the binding or throws, naming the
 * first id it could not find; the fields are final and never change after that.
 */
package com.zalritia.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.tools.R;

public final class ActivityToolTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout albumSelect;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout operationLayout;

  @NonNull
  public final ImageView takePhoto;

  @NonNull
  public final PreviewView viewFinder;

  private ActivityToolTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout albumSelect, @NonNull ImageView back,
      @NonNull ConstraintLayout operationLayout, @NonNull ImageView takePhoto,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.albumSelect = albumSelect;
    this.back = back;
    this.operationLayout = operationLayout;
    this.takePhoto = takePhoto;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the root is added to parent by hand below; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_tool_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolTakePhotoBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.albumSelect;
      // findChildViewById searches beneath rootView, not rootView itself; a layout without this id
      // gives null and jumps straight to the throw after the block.
      LinearLayout albumSelect = ViewBindings.findChildViewById(rootView, id);
      if (albumSelect == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.operationLayout;
      ConstraintLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      ImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type ends in
      // ClassCastException rather than the missing-view error.
      return new ActivityToolTakePhotoBinding((ConstraintLayout) rootView, albumSelect, back,
          operationLayout, takePhoto, viewFinder);
    }
    // getResourceName turns the int id into a readable package:type/entry name, so the message
    // tells which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
