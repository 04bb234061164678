/*
 * Binds the activity_yijian_fankui layout, a LinearLayout root with two text views, two EditText
 * fields and a RecyclerView. The inflate overloads build the tree and pass it to bind; bind
 * resolves the five ids in order and either returns a binding with every field non-null or throws
 * naming the first absent view.
 */
package com.belnoren.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoren.mine.R;

public final class ActivityYijianFankuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText contact;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView limt;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private and reached only from bind, which has already rejected any null view.
   */
  private ActivityYijianFankuiBinding(@NonNull LinearLayout rootView, @NonNull TextView commit,
      @NonNull EditText contact, @NonNull EditText et, @NonNull TextView limt,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commit = commit;
    this.contact = contact;
    this.et = et;
    this.limt = limt;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYijianFankuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYijianFankuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned root is the inflated layout; adding it to parent
    // is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_yijian_fankui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYijianFankuiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run commit, contact, et, limt, then recyclerView. If the first three are found and
      // limt is not, id is left at R.id.limt and the message names limt.
      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.contact;
      EditText contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.limt;
      TextView limt = ViewBindings.findChildViewById(rootView, id);
      if (limt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The assignment casts the found view to RecyclerView, so the layout must declare that class
      // for this id or a ClassCastException is thrown.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; a different root type throws
      // ClassCastException after all five lookups have passed.
      return new ActivityYijianFankuiBinding((LinearLayout) rootView, commit, contact, et, limt,
          recyclerView);
    }
    // Resolves the id left by the failed lookup into its resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
