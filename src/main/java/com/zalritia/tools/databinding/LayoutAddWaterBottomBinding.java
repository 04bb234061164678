/*
 * Holds the views of the layout_add_water_bottom layout: a ConstraintLayout root with an EditText,
 * a SeekBar, a ColorSeekBar, an ImageView, four TextViews and a plain View. The inflate overloads
 * build the tree and pass it to bind. bind looks up nine children by ID in field order and uses
 * the root itself as constraintBottom, so that field and getRoot return the same object. The first
 * missing child throws a NullPointerException naming its ID, and a root that is not a
 * ConstraintLayout throws ClassCastException.
 */
package com.zalritia.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.zalritia.tools.R;

public final class LayoutAddWaterBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alpheText;

  @NonNull
  public final ColorSeekBar colorBar;

  @NonNull
  public final TextView colorText;

  /**
   * Same object as rootView; bind assigns it from the root rather than finding it by ID.
   */
  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ImageView finishImage;

  @NonNull
  public final SeekBar seekRadius;

  /**
   * Typed as plain View, so bind accepts any view class under the view_1 ID.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final EditText waterEdit;

  @NonNull
  public final TextView waterHuapanImage;

  @NonNull
  public final TextView waterJianpanImage;

  /**
   * Receives the root twice, once as rootView and once as constraintBottom; both fields point to
   * one object.
   */
  private LayoutAddWaterBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alpheText, @NonNull ColorSeekBar colorBar, @NonNull TextView colorText,
      @NonNull ConstraintLayout constraintBottom, @NonNull ImageView finishImage,
      @NonNull SeekBar seekRadius, @NonNull View view1, @NonNull EditText waterEdit,
      @NonNull TextView waterHuapanImage, @NonNull TextView waterJianpanImage) {
    this.rootView = rootView;
    this.alpheText = alpheText;
    this.colorBar = colorBar;
    this.colorText = colorText;
    this.constraintBottom = constraintBottom;
    this.finishImage = finishImage;
    this.seekRadius = seekRadius;
    this.view1 = view1;
    this.waterEdit = waterEdit;
    this.waterHuapanImage = waterHuapanImage;
    this.waterJianpanImage = waterJianpanImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddWaterBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddWaterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below so that bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.layout_add_water_bottom, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddWaterBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // IDs here use underscores and map to camel-case fields, such as color_bar to colorBar.
    // Lookups run alphe_text, color_bar and color_text, then the root cast, then the remaining six
    // IDs.
    missingId: {
      id = R.id.alphe_text;
      TextView alpheText = ViewBindings.findChildViewById(rootView, id);
      if (alpheText == null) {
        break missingId;
      }

      id = R.id.color_bar;
      // The found view is cast to ColorSeekBar on assignment, so a plain SeekBar or other view
      // under color_bar throws ClassCastException rather than reaching the null check.
      ColorSeekBar colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.color_text;
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      // No lookup and no change to id here. A root of the wrong type throws ClassCastException at
      // this cast, before the six remaining children are checked, so their absence would go
      // unreported.
      ConstraintLayout constraintBottom = (ConstraintLayout) rootView;

      id = R.id.finish_image;
      ImageView finishImage = ViewBindings.findChildViewById(rootView, id);
      if (finishImage == null) {
        break missingId;
      }

      id = R.id.seek_radius;
      SeekBar seekRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekRadius == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.water_edit;
      EditText waterEdit = ViewBindings.findChildViewById(rootView, id);
      if (waterEdit == null) {
        break missingId;
      }

      id = R.id.water_huapan_image;
      TextView waterHuapanImage = ViewBindings.findChildViewById(rootView, id);
      if (waterHuapanImage == null) {
        break missingId;
      }

      id = R.id.water_jianpan_image;
      TextView waterJianpanImage = ViewBindings.findChildViewById(rootView, id);
      if (waterJianpanImage == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the one above already succeeded.
      return new LayoutAddWaterBottomBinding((ConstraintLayout) rootView, alpheText, colorBar,
          colorText, constraintBottom, finishImage, seekRadius, view1, waterEdit,
          waterHuapanImage, waterJianpanImage);
    }
    // id holds the last ID tried, which is the missing one; for example a layout without
    // water_edit reports that name after the first five lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
