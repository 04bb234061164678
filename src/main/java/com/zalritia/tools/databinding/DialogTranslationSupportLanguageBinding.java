/*
 * Binds the dialog_translation_support_language layout, whose root is a LinearLayout holding an
 * EditText and a RecyclerView, to typed fields. inflate builds the tree and passes its root to
 * bind, which requires both children and throws NullPointerException naming the first one it
 * cannot find.
 */
package com.zalritia.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.tools.R;

public final class DialogTranslationSupportLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogTranslationSupportLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText input, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.input = input;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslationSupportLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslationSupportLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_translation_support_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslationSupportLanguageBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    missingId: {
      // The input is searched first, so if both children are missing the error names input.
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to LinearLayout, so the layout's top
      // element must be one.
      return new DialogTranslationSupportLanguageBinding((LinearLayout) rootView, input,
          recyclerView);
    }
    // id holds the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
