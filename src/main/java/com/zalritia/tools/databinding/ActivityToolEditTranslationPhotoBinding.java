/*
 * Connects the activity_tool_edit_translation_photo layout to typed references for its root
 * ConstraintLayout and eleven child views, among them a CropImageView, an ImageView and several
 * LinearLayout containers. inflate builds the view tree and hands it to bind. bind resolves each
 * required id in declaration order and breaks out at the first one with no matching descendant.
 * Only when all eleven are present does the private constructor run. The resulting fields are
 * final and non-null for as long as the binding exists.
 */
package com.zalritia.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.provider.view.TitleBarView;
import com.zalritia.tools.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityToolEditTranslationPhotoBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the type to ConstraintLayout for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final TextView from;

  @NonNull
  public final LinearLayout leftRotating;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final LinearLayout rightRotating;

  @NonNull
  public final TextView selectTip;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView to;

  @NonNull
  public final LinearLayout topOptionLayout;

  @NonNull
  public final TextView translation;

  /**
   * Called only from bind, after every argument passed its null check, so the fields never need
   * null handling.
   */
  private ActivityToolEditTranslationPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull CropImageView cropImageView,
      @NonNull TextView from, @NonNull LinearLayout leftRotating, @NonNull ImageView photo,
      @NonNull LinearLayout rightRotating, @NonNull TextView selectTip,
      @NonNull TitleBarView titleBar, @NonNull TextView to, @NonNull LinearLayout topOptionLayout,
      @NonNull TextView translation) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cropImageView = cropImageView;
    this.from = from;
    this.leftRotating = leftRotating;
    this.photo = photo;
    this.rightRotating = rightRotating;
    this.selectTip = selectTip;
    this.titleBar = titleBar;
    this.to = to;
    this.topOptionLayout = topOptionLayout;
    this.translation = translation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolEditTranslationPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is returned without
    // being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolEditTranslationPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens through addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tool_edit_translation_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolEditTranslationPhotoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id tracks the lookup in progress, so the error message always names the first absent view in
    // this order. Example: if bottomView and cropImageView are found but the next lookup fails, id
    // holds the from id, and later views are not searched.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.leftRotating;
      LinearLayout leftRotating = ViewBindings.findChildViewById(rootView, id);
      if (leftRotating == null) {
        break missingId;
      }

      id = R.id.photo;
      // Null here means no descendant of rootView carries this id.
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.rightRotating;
      LinearLayout rightRotating = ViewBindings.findChildViewById(rootView, id);
      if (rightRotating == null) {
        break missingId;
      }

      id = R.id.selectTip;
      TextView selectTip = ViewBindings.findChildViewById(rootView, id);
      if (selectTip == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.topOptionLayout;
      LinearLayout topOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (topOptionLayout == null) {
        break missingId;
      }

      id = R.id.translation;
      TextView translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the cast to ConstraintLayout throws ClassCastException if
      // rootView is another type.
      return new ActivityToolEditTranslationPhotoBinding((ConstraintLayout) rootView, bottomView,
          cropImageView, from, leftRotating, photo, rightRotating, selectTip, titleBar, to,
          topOptionLayout, translation);
    }
    // getResourceName converts the stored id into its full resource name so the failure names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
