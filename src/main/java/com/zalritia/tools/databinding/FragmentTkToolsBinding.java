/*
 * Binds the fragment_tk_tools layout, a LinearLayout root holding two included sub-layouts and an
 * ImageView, to typed fields. inflate creates the tree and passes its root to bind. bind finds
 * each include as a plain View and wraps it in its own binding class, so the included views are
 * reached through clipTools and operationTools. Any missing required id stops bind with
 * NullPointerException naming that id.
 */
package com.zalritia.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritia.tools.R;

public final class FragmentTkToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included clip-tools layout, not a View; its root is available
   * through clipTools.getRoot().
   */
  @NonNull
  public final IncludeVideoClipToolsBinding clipTools;

  @NonNull
  public final IncludeVideoOperationToolsBinding operationTools;

  @NonNull
  public final ImageView rechargeBg;

  private FragmentTkToolsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeVideoClipToolsBinding clipTools,
      @NonNull IncludeVideoOperationToolsBinding operationTools, @NonNull ImageView rechargeBg) {
    this.rootView = rootView;
    this.clipTools = clipTools;
    this.operationTools = operationTools;
    this.rechargeBg = rechargeBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTkToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), leaving the root unattached; fragment code would
    // normally return getRoot() from onCreateView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTkToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the explicit addView below attaches, and requires a non-null
    // parent when asked to.
    View root = inflater.inflate(R.layout.fragment_tk_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTkToolsBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.clipTools;
      // The include is found by the id set on its include tag, as a plain View whose own type is
      // not checked here.
      View clipTools = ViewBindings.findChildViewById(rootView, id);
      if (clipTools == null) {
        break missingId;
      }
      // The nested bind runs before operationTools is searched, so its outcome comes first for
      // this include.
      IncludeVideoClipToolsBinding binding_clipTools = IncludeVideoClipToolsBinding.bind(clipTools);

      id = R.id.operationTools;
      View operationTools = ViewBindings.findChildViewById(rootView, id);
      if (operationTools == null) {
        break missingId;
      }
      IncludeVideoOperationToolsBinding binding_operationTools = IncludeVideoOperationToolsBinding.bind(operationTools);

      id = R.id.rechargeBg;
      ImageView rechargeBg = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBg == null) {
        break missingId;
      }

      // Reached only after both includes and the image were found; the cast requires the root to
      // be a LinearLayout.
      return new FragmentTkToolsBinding((LinearLayout) rootView, binding_clipTools,
          binding_operationTools, rechargeBg);
    }
    // The message names the first missing id in the order clipTools, operationTools, rechargeBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
