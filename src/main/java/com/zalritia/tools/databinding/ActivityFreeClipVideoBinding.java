/*
 * Connects the activity_free_clip_video layout to typed references for its root ConstraintLayout
 * and seventeen child views, six of them ClipSizeView instances numbered clip1 to clip6. inflate
 * creates the view tree from the layout and passes it to bind. bind resolves every id in
 * declaration order and stops at the first one that is absent. Only after all seventeen lookups
 * succeed does the private constructor run, so a binding never exists with a missing view. Each
 * public field therefore stays non-null and fixed for the life of the binding.
 */
package com.zalritia.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.provider.view.TitleBarView;
import com.zalritia.tools.R;
import com.zalritia.tools.clip.CropVideoView;
import com.zalritia.tools.ui.widget.ClipSizeView;
import com.zalritia.tools.ui.widget.videoline.timeline.widget.SelectAreaView;
import com.zalritia.tools.ui.widget.videoline.timeline.widget.VideoFrameRecyclerView;
import com.zalritia.tools.ui.widget.videoline.timeline.widget.ZoomFrameLayout;

public final class ActivityFreeClipVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTip;

  @NonNull
  public final ClipSizeView clip1;

  @NonNull
  public final ClipSizeView clip2;

  @NonNull
  public final ClipSizeView clip3;

  @NonNull
  public final ClipSizeView clip4;

  @NonNull
  public final ClipSizeView clip5;

  @NonNull
  public final ClipSizeView clip6;

  @NonNull
  public final TextView clipTime;

  @NonNull
  public final TextView complete;

  @NonNull
  public final CropVideoView cropVideoView;

  @NonNull
  public final TextView durationStr;

  /**
   * Declared as plain View, so any view type carrying the lineFrame id satisfies the lookup; no
   * narrower type is checked.
   */
  @NonNull
  public final View lineFrame;

  @NonNull
  public final FrameLayout playFrame;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final VideoFrameRecyclerView rvFrame;

  @NonNull
  public final SelectAreaView selectAreaView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ZoomFrameLayout zoomFrameLayout;

  /**
   * Only bind reaches this constructor, and only after each argument was checked against null, so
   * readers of the fields need no null checks.
   */
  private ActivityFreeClipVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTip, @NonNull ClipSizeView clip1, @NonNull ClipSizeView clip2,
      @NonNull ClipSizeView clip3, @NonNull ClipSizeView clip4, @NonNull ClipSizeView clip5,
      @NonNull ClipSizeView clip6, @NonNull TextView clipTime, @NonNull TextView complete,
      @NonNull CropVideoView cropVideoView, @NonNull TextView durationStr,
      @NonNull View lineFrame, @NonNull FrameLayout playFrame, @NonNull ImageView playView,
      @NonNull VideoFrameRecyclerView rvFrame, @NonNull SelectAreaView selectAreaView,
      @NonNull TitleBarView titleBar, @NonNull ZoomFrameLayout zoomFrameLayout) {
    this.rootView = rootView;
    this.bottomTip = bottomTip;
    this.clip1 = clip1;
    this.clip2 = clip2;
    this.clip3 = clip3;
    this.clip4 = clip4;
    this.clip5 = clip5;
    this.clip6 = clip6;
    this.clipTime = clipTime;
    this.complete = complete;
    this.cropVideoView = cropVideoView;
    this.durationStr = durationStr;
    this.lineFrame = lineFrame;
    this.playFrame = playFrame;
    this.playView = playView;
    this.rvFrame = rvFrame;
    this.selectAreaView = selectAreaView;
    this.titleBar = titleBar;
    this.zoomFrameLayout = zoomFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeClipVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the root
    // comes back unattached; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeClipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the optional addView below does that instead, and
    // it dereferences parent, so attachToParent true is only valid with a non-null parent.
    View root = inflater.inflate(R.layout.activity_free_clip_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeClipVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The order of the lookups decides which id is reported when several are missing. Example: if
    // bottomTip and clip1 to clip5 are found but clip6 is not, the block breaks at the seventh
    // lookup with id set to clip6. If clip3 and titleBar are both absent, only clip3 is ever
    // reported, because the block stops at the fourth lookup.
    missingId: {
      id = R.id.bottomTip;
      TextView bottomTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomTip == null) {
        break missingId;
      }

      id = R.id.clip1;
      ClipSizeView clip1 = ViewBindings.findChildViewById(rootView, id);
      if (clip1 == null) {
        break missingId;
      }

      id = R.id.clip2;
      ClipSizeView clip2 = ViewBindings.findChildViewById(rootView, id);
      if (clip2 == null) {
        break missingId;
      }

      id = R.id.clip3;
      ClipSizeView clip3 = ViewBindings.findChildViewById(rootView, id);
      if (clip3 == null) {
        break missingId;
      }

      id = R.id.clip4;
      ClipSizeView clip4 = ViewBindings.findChildViewById(rootView, id);
      if (clip4 == null) {
        break missingId;
      }

      id = R.id.clip5;
      ClipSizeView clip5 = ViewBindings.findChildViewById(rootView, id);
      if (clip5 == null) {
        break missingId;
      }

      id = R.id.clip6;
      ClipSizeView clip6 = ViewBindings.findChildViewById(rootView, id);
      if (clip6 == null) {
        break missingId;
      }

      id = R.id.clipTime;
      TextView clipTime = ViewBindings.findChildViewById(rootView, id);
      if (clipTime == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.cropVideoView;
      CropVideoView cropVideoView = ViewBindings.findChildViewById(rootView, id);
      if (cropVideoView == null) {
        break missingId;
      }

      id = R.id.durationStr;
      TextView durationStr = ViewBindings.findChildViewById(rootView, id);
      if (durationStr == null) {
        break missingId;
      }

      id = R.id.lineFrame;
      // The lookup returns null only when no descendant of rootView has this id; rootView itself
      // is not matched.
      View lineFrame = ViewBindings.findChildViewById(rootView, id);
      if (lineFrame == null) {
        break missingId;
      }

      id = R.id.play_frame;
      FrameLayout playFrame = ViewBindings.findChildViewById(rootView, id);
      if (playFrame == null) {
        break missingId;
      }

      id = R.id.playView;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.rvFrame;
      VideoFrameRecyclerView rvFrame = ViewBindings.findChildViewById(rootView, id);
      if (rvFrame == null) {
        break missingId;
      }

      id = R.id.selectAreaView;
      SelectAreaView selectAreaView = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.zoomFrameLayout;
      ZoomFrameLayout zoomFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomFrameLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the root cast requires the passed
      // view to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityFreeClipVideoBinding((ConstraintLayout) rootView, bottomTip, clip1, clip2,
          clip3, clip4, clip5, clip6, clipTime, complete, cropVideoView, durationStr, lineFrame,
          playFrame, playView, rvFrame, selectAreaView, titleBar, zoomFrameLayout);
    }
    // getResourceName yields the full package-qualified name of the id, which makes the failure
    // readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here means a layout that lacks any required view surfaces at bind time instead
    // of as a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
