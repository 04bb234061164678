/*
 * Binds activity_login_sel_city: an EditText input and two RecyclerViews, recyclerView and
 * recyclerViewSearch, under a LinearLayout root. inflate creates the tree from the layout resource
 * and passes it to bind. bind must find all three children by id before it constructs the binding;
 * the first one missing raises a NullPointerException naming its id. The fields are final and set
 * once in the private constructor.
 */
package com.belnoren.mine.databinding;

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

import com.belnoren.mine.R;

public final class ActivityLoginSelCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  private ActivityLoginSelCityBinding(@NonNull LinearLayout rootView, @NonNull EditText input, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSearch) {
    this.rootView = rootView;
    this.input = input;
    this.recyclerView = recyclerView;
    this.recyclerViewSearch = recyclerViewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSelCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSelCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_sel_city, parent, false);
    // attachToParent true calls addView on parent, so parent must be non-null in that case; with
    // false the caller attaches the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSelCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.recyclerViewSearch;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      // Reached only when input, recyclerView and recyclerViewSearch were all found; the cast
      // requires the root to be a LinearLayout.
      return new ActivityLoginSelCityBinding((LinearLayout) rootView, input, recyclerView, recyclerViewSearch);
    }
    // id is the last one assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
