/*
 * Holds typed references to the views of the include_video_clip_tools layout: a ConstraintLayout
 * root with one RecyclerView, three LinearLayouts and six TextViews. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up all ten children by ID and calls the private
 * constructor only when every lookup succeeded. A missing child ends bind with a
 * NullPointerException naming that ID, so an instance never holds a null view.
 */
package com.zalritia.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.tools.R;

public final class IncludeVideoClipToolsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is typed ConstraintLayout because bind casts the
   * given view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView clipToolsRecyclerView;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final LinearLayout videoDownloadTool;

  @NonNull
  public final TextView videoDownloadToolLockedMark;

  @NonNull
  public final TextView videoDownloadToolSubTitle;

  @NonNull
  public final TextView videoDownloadToolTitle;

  @NonNull
  public final LinearLayout videoWaterMarkTool;

  @NonNull
  public final TextView videoWaterMarkToolLockedMark;

  @NonNull
  public final TextView videoWaterMarkToolSubTitle;

  @NonNull
  public final TextView videoWaterMarkToolTitle;

  /**
   * Private, so instances come only from bind after every view has been found; each field is final
   * and set once here.
   */
  private IncludeVideoClipToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView clipToolsRecyclerView, @NonNull LinearLayout title,
      @NonNull LinearLayout videoDownloadTool, @NonNull TextView videoDownloadToolLockedMark,
      @NonNull TextView videoDownloadToolSubTitle, @NonNull TextView videoDownloadToolTitle,
      @NonNull LinearLayout videoWaterMarkTool, @NonNull TextView videoWaterMarkToolLockedMark,
      @NonNull TextView videoWaterMarkToolSubTitle, @NonNull TextView videoWaterMarkToolTitle) {
    this.rootView = rootView;
    this.clipToolsRecyclerView = clipToolsRecyclerView;
    this.title = title;
    this.videoDownloadTool = videoDownloadTool;
    this.videoDownloadToolLockedMark = videoDownloadToolLockedMark;
    this.videoDownloadToolSubTitle = videoDownloadToolSubTitle;
    this.videoDownloadToolTitle = videoDownloadToolTitle;
    this.videoWaterMarkTool = videoWaterMarkTool;
    this.videoWaterMarkToolLockedMark = videoWaterMarkToolLockedMark;
    this.videoWaterMarkToolSubTitle = videoWaterMarkToolSubTitle;
    this.videoWaterMarkToolTitle = videoWaterMarkToolTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static IncludeVideoClipToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVideoClipToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: a given parent only supplies layout parameters for
    // the root, and attaching is done below so that bind receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.include_video_clip_tools, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, so callers passing
    // true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains all ten IDs. If only
   * videoDownloadToolTitle is absent, the first five lookups succeed, id ends as
   * R.id.videoDownloadToolTitle, and the message carries that resource name.
   */
  @NonNull
  public static IncludeVideoClipToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // The labelled block stands in for nested ifs: each found view falls through to the next
    // lookup, and reaching the return means none was null.
    missingId: {
      id = R.id.clipToolsRecyclerView;
      RecyclerView clipToolsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clipToolsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoDownloadTool;
      LinearLayout videoDownloadTool = ViewBindings.findChildViewById(rootView, id);
      if (videoDownloadTool == null) {
        break missingId;
      }

      id = R.id.videoDownloadToolLockedMark;
      TextView videoDownloadToolLockedMark = ViewBindings.findChildViewById(rootView, id);
      if (videoDownloadToolLockedMark == null) {
        break missingId;
      }

      id = R.id.videoDownloadToolSubTitle;
      TextView videoDownloadToolSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoDownloadToolSubTitle == null) {
        break missingId;
      }

      id = R.id.videoDownloadToolTitle;
      TextView videoDownloadToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoDownloadToolTitle == null) {
        break missingId;
      }

      id = R.id.videoWaterMarkTool;
      LinearLayout videoWaterMarkTool = ViewBindings.findChildViewById(rootView, id);
      if (videoWaterMarkTool == null) {
        break missingId;
      }

      id = R.id.videoWaterMarkToolLockedMark;
      TextView videoWaterMarkToolLockedMark = ViewBindings.findChildViewById(rootView, id);
      if (videoWaterMarkToolLockedMark == null) {
        break missingId;
      }

      id = R.id.videoWaterMarkToolSubTitle;
      TextView videoWaterMarkToolSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoWaterMarkToolSubTitle == null) {
        break missingId;
      }

      id = R.id.videoWaterMarkToolTitle;
      TextView videoWaterMarkToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoWaterMarkToolTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is another view type, even when every child
      // was found.
      return new IncludeVideoClipToolsBinding((ConstraintLayout) rootView, clipToolsRecyclerView,
          title, videoDownloadTool, videoDownloadToolLockedMark, videoDownloadToolSubTitle,
          videoDownloadToolTitle, videoWaterMarkTool, videoWaterMarkToolLockedMark,
          videoWaterMarkToolSubTitle, videoWaterMarkToolTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
