/*
 * Binds fragment_mine to typed fields: a CircleImageView avatar, three TextViews, two ImageViews
 * and three LinearLayouts under a LinearLayout root. inflate builds the tree from
 * R.layout.fragment_mine and passes it to bind, which resolves the nine children by id in field
 * order. The binding is constructed only when all nine lookups succeed; the first missing one
 * throws a NullPointerException whose message carries that id's resource name. Callers reach the
 * views through the public final fields and the root through getRoot.
 */
package com.belnoren.mine.databinding;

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

import com.belnoren.mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView, so callers get that class's methods without a cast.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ImageView kefu;

  @NonNull
  public final LinearLayout mLin;

  @NonNull
  public final ImageView mMsg;

  @NonNull
  public final TextView mName;

  @NonNull
  public final LinearLayout mYue;

  @NonNull
  public final TextView registerTime;

  @NonNull
  public final LinearLayout ziliaoV;

  /**
   * Ten parameters: the root first, then the nine children in the order bind looks them up.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar, @NonNull TextView balance, @NonNull ImageView kefu, @NonNull LinearLayout mLin, @NonNull ImageView mMsg, @NonNull TextView mName, @NonNull LinearLayout mYue, @NonNull TextView registerTime, @NonNull LinearLayout ziliaoV) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.balance = balance;
    this.kefu = kefu;
    this.mLin = mLin;
    this.mMsg = mMsg;
    this.mName = mName;
    this.mYue = mYue;
    this.registerTime = registerTime;
    this.ziliaoV = ziliaoV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only; attaching needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stops the block on null, so with mMsg and ziliaoV both missing, the error
    // reports mMsg, the earlier of the two.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.kefu;
      ImageView kefu = ViewBindings.findChildViewById(rootView, id);
      if (kefu == null) {
        break missingId;
      }

      id = R.id.mLin;
      LinearLayout mLin = ViewBindings.findChildViewById(rootView, id);
      if (mLin == null) {
        break missingId;
      }

      id = R.id.mMsg;
      ImageView mMsg = ViewBindings.findChildViewById(rootView, id);
      if (mMsg == null) {
        break missingId;
      }

      id = R.id.mName;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mYue;
      LinearLayout mYue = ViewBindings.findChildViewById(rootView, id);
      if (mYue == null) {
        break missingId;
      }

      id = R.id.registerTime;
      TextView registerTime = ViewBindings.findChildViewById(rootView, id);
      if (registerTime == null) {
        break missingId;
      }

      id = R.id.ziliaoV;
      LinearLayout ziliaoV = ViewBindings.findChildViewById(rootView, id);
      if (ziliaoV == null) {
        break missingId;
      }

      // All nine children are non-null here; the cast fails with ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, avatar, balance, kefu, mLin, mMsg, mName, mYue, registerTime, ziliaoV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
