/*
 * Holds the LinearLayout root of the activity_xiao_xi layout together with its RecyclerView and a
 * nested binding for an included title bar. The inflate methods create the tree and hand it to
 * bind, which finds both children by id and throws with the name of the first one missing.
 */
package com.belnoren.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoren.mine.R;

public final class ActivityXiaoXiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyc;

  /**
   * Not a raw View: bind passes the included layout's root to IncludeTitleBarBinding.bind, and
   * that binding is what is stored here.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  private ActivityXiaoXiBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyc,
      @NonNull IncludeTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.recyc = recyc;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiaoXiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiaoXiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned; attaching happens below
    // only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_xiao_xi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiaoXiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyc;
      RecyclerView recyc = ViewBindings.findChildViewById(rootView, id);
      if (recyc == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because only its presence is checked here; the typed wrapper
      // comes from the bind call that follows.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Called only after the null check above, so it never receives a null view.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      return new ActivityXiaoXiBinding((LinearLayout) rootView, recyc, binding_titleBar);
    }
    // id still holds whichever lookup failed, recyc or titleBar, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
