/*
 * Binds the rating dialog's layout: a LinearLayout with a close image and two text actions,
 * goFeedback and goodEvaluation. Both inflate forms end in bind, which checks cancel, goFeedback
 * and goodEvaluation in that order. It returns the holder only when all three exist.
 */
package com.zalritia.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.tk.R;

/**
 * Instances are fixed view holders; the private constructor is reached only through bind.
 */
public final class DialogAppEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView goFeedback;

  @NonNull
  public final TextView goodEvaluation;

  private DialogAppEvaluationBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel, @NonNull TextView goFeedback, @NonNull TextView goodEvaluation) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.goFeedback = goFeedback;
    this.goodEvaluation = goodEvaluation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. With attachToParent, the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppEvaluationBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id set to that view's id; if cancel and goodEvaluation are
    // both absent, the message names cancel.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.goFeedback;
      TextView goFeedback = ViewBindings.findChildViewById(rootView, id);
      if (goFeedback == null) {
        break missingId;
      }

      id = R.id.goodEvaluation;
      TextView goodEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (goodEvaluation == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here.
      return new DialogAppEvaluationBinding((LinearLayout) rootView, cancel, goFeedback, goodEvaluation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
