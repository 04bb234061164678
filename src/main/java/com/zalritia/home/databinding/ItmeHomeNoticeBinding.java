/*
 * Binds itme_home_notice, a LinearLayout whose one required child is the noticeContent TextView.
 * Callers either inflate the layout or bind an existing view. bind looks up that single child, and
 * if it is missing the call ends in a NullPointerException carrying the child's resource name
 * rather than leaving a null field.
 */
package com.zalritia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.home.R;

public final class ItmeHomeNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeContent;

  private ItmeHomeNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView noticeContent) {
    this.rootView = rootView;
    this.noticeContent = noticeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmeHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the notice row is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itme_home_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeHomeNoticeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so the error below can name the missing view.
    int id;
    // With a single lookup, id can only be R.id.noticeContent when the error below is reached.
    missingId: {
      id = R.id.noticeContent;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ItmeHomeNoticeBinding((LinearLayout) rootView, noticeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
