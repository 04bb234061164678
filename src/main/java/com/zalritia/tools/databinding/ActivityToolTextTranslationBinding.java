/*
 * Binds the activity_tool_text_translation layout, a ConstraintLayout root holding a TitleBarView,
 * an EditText for source text and TextViews for the language choices, limit and result, to final
 * typed fields. inflate creates the view tree and passes its root to bind. bind resolves nine
 * required child ids one after another and either returns a complete binding or throws
 * NullPointerException. Because every field is resolved up front, callers can use any field
 * without null checks once the binding exists.
 */
package com.zalritia.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityToolTextTranslationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView inputLimit;

  @NonNull
  public final TextView reTranslation;

  @NonNull
  public final EditText resourcesContent;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView to;

  @NonNull
  public final LinearLayout topOptionLayout;

  @NonNull
  public final TextView translationResult;

  private ActivityToolTextTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView copy, @NonNull TextView from, @NonNull TextView inputLimit,
      @NonNull TextView reTranslation, @NonNull EditText resourcesContent,
      @NonNull TitleBarView titleBar, @NonNull TextView to, @NonNull LinearLayout topOptionLayout,
      @NonNull TextView translationResult) {
    this.rootView = rootView;
    this.copy = copy;
    this.from = from;
    this.inputLimit = inputLimit;
    this.reTranslation = reTranslation;
    this.resourcesContent = resourcesContent;
    this.titleBar = titleBar;
    this.to = to;
    this.topOptionLayout = topOptionLayout;
    this.translationResult = translationResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolTextTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolTextTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachment happens only through the explicit addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tool_text_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolTextTranslationBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw; a successful pass returns from inside the block.
    missingId: {
      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first absent view is reported: if both from and
      // to were missing, the message would name from, because the block is left before to is
      // searched.
      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.inputLimit;
      TextView inputLimit = ViewBindings.findChildViewById(rootView, id);
      if (inputLimit == null) {
        break missingId;
      }

      id = R.id.reTranslation;
      TextView reTranslation = ViewBindings.findChildViewById(rootView, id);
      if (reTranslation == null) {
        break missingId;
      }

      id = R.id.resourcesContent;
      // The content view must be an EditText or a subclass of it; a different widget type under
      // this id fails at this assignment with ClassCastException, not with the null check.
      EditText resourcesContent = ViewBindings.findChildViewById(rootView, id);
      if (resourcesContent == null) {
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

      id = R.id.translationResult;
      TextView translationResult = ViewBindings.findChildViewById(rootView, id);
      if (translationResult == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new ActivityToolTextTranslationBinding((ConstraintLayout) rootView, copy, from,
          inputLimit, reTranslation, resourcesContent, titleBar, to, topOptionLayout,
          translationResult);
    }
    // The id here is the one stored by the last assignment before the break, so it names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
