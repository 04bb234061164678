/*
 * Binds the activity_water_mark layout, a ConstraintLayout root holding a VideoView player, a
 * SubtitlesEditViewContainer, playback controls, watermark buttons and an included bottom panel.
 * inflate creates the tree and hands its root to bind. bind resolves twelve required ids in order
 * and throws NullPointerException naming the first one absent. The included panel is found as a
 * plain View and wrapped in its own LayoutAddWaterBottomBinding, so its inner views are reached
 * through the waterBottomView field rather than directly on this class.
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

public final class ActivityWaterMarkBinding implements ViewBinding {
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
  public final TitleBarView titleBar;

  @NonNull
  public final ConstraintLayout tkplayer;

  /**
   * Holds the binding of the included bottom layout rather than its root View; use
   * waterBottomView.getRoot() to reach the view itself.
   */
  @NonNull
  public final LayoutAddWaterBottomBinding waterBottomView;

  private ActivityWaterMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addWaterImage, @NonNull LinearLayout addWaterText,
      @NonNull TextView addWaterText1, @NonNull TextView complete,
      @NonNull LinearLayout controllerLayout, @NonNull TextView durationStr,
      @NonNull ImageView playView, @NonNull VideoView playerView,
      @NonNull SubtitlesEditViewContainer subeditviewContainer, @NonNull TitleBarView titleBar,
      @NonNull ConstraintLayout tkplayer, @NonNull LayoutAddWaterBottomBinding waterBottomView) {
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
  public static ActivityWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false, and attaching is done by the explicit addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_water_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterMarkBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    missingId: {
      // Layout ids here are snake_case, for example add_water_image, while the matching fields are
      // camelCase; renaming an id in the layout requires changing the R.id reference here as well.
      id = R.id.add_water_image;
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
      // The player must be this VideoView class, not android.widget.VideoView, since the
      // variable's type decides the cast applied to the found view.
      VideoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.subeditviewContainer;
      SubtitlesEditViewContainer subeditviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (subeditviewContainer == null) {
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

      // Looked up as a plain View because only the included layout's own children are typed; its
      // own root type is not checked here.
      id = R.id.water_bottom_view;
      View waterBottomView = ViewBindings.findChildViewById(rootView, id);
      if (waterBottomView == null) {
        break missingId;
      }
      // Reached only after the include was found, so the view passed to the nested bind is never
      // null.
      LayoutAddWaterBottomBinding binding_waterBottomView = LayoutAddWaterBottomBinding.bind(waterBottomView);

      // All twelve views are resolved before this point; the cast requires the outer root to be a
      // ConstraintLayout.
      return new ActivityWaterMarkBinding((ConstraintLayout) rootView, addWaterImage, addWaterText,
          addWaterText1, complete, controllerLayout, durationStr, playView, playerView,
          subeditviewContainer, titleBar, tkplayer, binding_waterBottomView);
    }
    // id still holds the last id assigned before the break, so the message names the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
