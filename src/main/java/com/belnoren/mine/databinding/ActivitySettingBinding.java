/*
 * Binds activity_setting: six TextViews and one LinearLayout, llCleanCache, under a LinearLayout
 * root. inflate creates the tree from the layout resource, and bind resolves the seven children by
 * id in field order, returning the binding only if all are present. A missing view stops the
 * search at that point and throws a NullPointerException whose message ends in the view's resource
 * name. The root and every child view are final and set once.
 */
package com.belnoren.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoren.mine.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evaluationLayout;

  /**
   * The only child held as a LinearLayout rather than a TextView; its lookup in bind is typed to
   * match.
   */
  @NonNull
  public final LinearLayout llCleanCache;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView zhuxiao;

  /**
   * Takes the views in the same order bind finds them and stores them unchanged.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView evaluationLayout, @NonNull LinearLayout llCleanCache, @NonNull TextView logout, @NonNull TextView privacyAgreement, @NonNull TextView tvCache, @NonNull TextView userAgreement, @NonNull TextView zhuxiao) {
    this.rootView = rootView;
    this.evaluationLayout = evaluationLayout;
    this.llCleanCache = llCleanCache;
    this.logout = logout;
    this.privacyAgreement = privacyAgreement;
    this.tvCache = tvCache;
    this.userAgreement = userAgreement;
    this.zhuxiao = zhuxiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterward keeps the layout params from
    // parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.evaluationLayout;
      TextView evaluationLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluationLayout == null) {
        break missingId;
      }

      // The layout id is ll_clean_cache while the field is llCleanCache; likewise tv_cache maps to
      // tvCache below.
      id = R.id.ll_clean_cache;
      LinearLayout llCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (llCleanCache == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.privacyAgreement;
      TextView privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.zhuxiao;
      TextView zhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (zhuxiao == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, evaluationLayout, llCleanCache, logout, privacyAgreement, tvCache, userAgreement, zhuxiao);
    }
    // For example, a layout lacking zhuxiao leaves id at R.id.zhuxiao after the six earlier
    // lookups succeed, and that id's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
