/*
 * Wraps the views of the activity_add_water layout in one object whose public final fields give
 * typed access to each of them. Both inflate overloads end in bind, which looks up every required
 * child by its R.id value and only then calls the private constructor, so an instance exists only
 * when all thirteen lookups succeeded. The first lookup that returns null abandons construction,
 * and a NullPointerException names that view's resource. Fields are assigned once in the
 * constructor and, being final, never change afterwards.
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
import com.zalritia.tools.ui.widget.SubtitlesEditViewContainer;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityAddWaterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts its
   * argument to ConstraintLayout, so a tree with any other root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addWaterImage;

  @NonNull
  public final LinearLayout addWaterText;

  @NonNull
  public final TextView addWaterText1;

  @NonNull
  public final TextView complete;

  @NonNull
  public final LinearLayout controllerLayout;

  @NonNull
  public final TextView durationStr;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final VideoView playerView;

  @NonNull
  public final SubtitlesEditViewContainer subeditviewContainer;

  @NonNull
  public final ImageView testImage;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ConstraintLayout tkplayer;

  /**
   * Holds a nested binding rather than a view, so callers reach that part of the screen through
   * LayoutAddWaterBottomBinding's own fields instead of through a bare View.
   */
  @NonNull
  public final LayoutAddWaterBottomBinding waterBottomView;

  /**
   * Private so that bind is the only caller; it stores the views exactly as bind found them and
   * does no checking of its own.
   */
  private ActivityAddWaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addWaterImage, @NonNull LinearLayout addWaterText,
      @NonNull TextView addWaterText1, @NonNull TextView complete,
      @NonNull LinearLayout controllerLayout, @NonNull TextView durationStr,
      @NonNull ImageView playView, @NonNull VideoView playerView,
      @NonNull SubtitlesEditViewContainer subeditviewContainer, @NonNull ImageView testImage,
      @NonNull TitleBarView titleBar, @NonNull ConstraintLayout tkplayer,
      @NonNull LayoutAddWaterBottomBinding waterBottomView) {
    this.rootView = rootView;
    this.addWaterImage = addWaterImage;
    this.addWaterText = addWaterText;
    this.addWaterText1 = addWaterText1;
    this.complete = complete;
    this.controllerLayout = controllerLayout;
    this.durationStr = durationStr;
    this.playView = playView;
    this.playerView = playerView;
    this.subeditviewContainer = subeditviewContainer;
    this.testImage = testImage;
    this.titleBar = titleBar;
    this.tkplayer = tkplayer;
    this.waterBottomView = waterBottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself, which bind needs; parent
    // only supplies layout params here, and attaching is done separately below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddWaterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The labelled block lets each failed lookup break straight to the error path with id still
    // set to the one that failed; reaching the return inside means every view was found.
    missingId: {
      id = R.id.add_water_image;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id, which is the only failure each check here looks for.
      LinearLayout addWaterImage = ViewBindings.findChildViewById(rootView, id);
      if (addWaterImage == null) {
        break missingId;
      }

      id = R.id.add_water_text;
      LinearLayout addWaterText = ViewBindings.findChildViewById(rootView, id);
      if (addWaterText == null) {
        break missingId;
      }

      id = R.id.add_water_text_1;
      TextView addWaterText1 = ViewBindings.findChildViewById(rootView, id);
      if (addWaterText1 == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.controllerLayout;
      LinearLayout controllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (controllerLayout == null) {
        break missingId;
      }

      id = R.id.durationStr;
      TextView durationStr = ViewBindings.findChildViewById(rootView, id);
      if (durationStr == null) {
        break missingId;
      }

      id = R.id.playView;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.playerView;
      VideoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.subeditviewContainer;
      SubtitlesEditViewContainer subeditviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (subeditviewContainer == null) {
        break missingId;
      }

      id = R.id.testImage;
      ImageView testImage = ViewBindings.findChildViewById(rootView, id);
      if (testImage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tkplayer;
      ConstraintLayout tkplayer = ViewBindings.findChildViewById(rootView, id);
      if (tkplayer == null) {
        break missingId;
      }

      id = R.id.water_bottom_view;
      View waterBottomView = ViewBindings.findChildViewById(rootView, id);
      if (waterBottomView == null) {
        break missingId;
      }
      // The view found for water_bottom_view is wrapped by LayoutAddWaterBottomBinding.bind, and
      // that wrapper, not the raw view, is what the binding stores.
      LayoutAddWaterBottomBinding binding_waterBottomView = LayoutAddWaterBottomBinding.bind(waterBottomView);

      // Arguments must follow the constructor's order; several share a type, such as the three
      // TextViews and three LinearLayouts, so swapping two of them would still compile but bind
      // the wrong widget.
      return new ActivityAddWaterBinding((ConstraintLayout) rootView, addWaterImage, addWaterText,
          addWaterText1, complete, controllerLayout, durationStr, playView, playerView,
          subeditviewContainer, testImage, titleBar, tkplayer, binding_waterBottomView);
    }
    // Example: if add_water_image and add_water_text are found but add_water_text_1 is not, id was
    // last set to R.id.add_water_text_1, and getResourceName turns it into the full
    // package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
