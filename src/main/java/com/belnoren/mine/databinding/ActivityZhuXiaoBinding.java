/*
 * Binds the activity_zhu_xiao layout, a LinearLayout root with nine directly typed views and one
 * included title bar wrapped in its own IncludeTitleBarBinding. The inflate methods delegate to
 * bind, which walks ten ids in a fixed order, builds the nested binding as soon as the title bar
 * is found, and throws with the first missing id. Instances are immutable; every field is final
 * and set once by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoren.mine.R;

public final class ActivityZhuXiaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * defaultL, llZhuxiaoSucc and noticeL are LinearLayout containers, so each reference reaches a
   * group of views rather than a single widget.
   */
  @NonNull
  public final LinearLayout defaultL;

  @NonNull
  public final EditText etSms;

  @NonNull
  public final LinearLayout llZhuxiaoSucc;

  @NonNull
  public final LinearLayout noticeL;

  @NonNull
  public final TextView queding;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView shenqinZX;

  /**
   * Holds the nested binding made by IncludeTitleBarBinding.bind, not the raw included view.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView zxSucc;

  /**
   * Private, so bind is the only caller and every argument has passed a null check before
   * arriving.
   */
  private ActivityZhuXiaoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout defaultL,
      @NonNull EditText etSms, @NonNull LinearLayout llZhuxiaoSucc, @NonNull LinearLayout noticeL,
      @NonNull TextView queding, @NonNull TextView sendCode, @NonNull TextView shenqinZX,
      @NonNull IncludeTitleBarBinding titleBar, @NonNull TextView tvPhone,
      @NonNull TextView zxSucc) {
    this.rootView = rootView;
    this.defaultL = defaultL;
    this.etSms = etSms;
    this.llZhuxiaoSucc = llZhuxiaoSucc;
    this.noticeL = noticeL;
    this.queding = queding;
    this.sendCode = sendCode;
    this.shenqinZX = shenqinZX;
    this.titleBar = titleBar;
    this.tvPhone = tvPhone;
    this.zxSucc = zxSucc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhuXiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuXiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning parent; the manual addView below attaches only when
    // requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zhu_xiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuXiaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so the throw can name the failed one; for example, with the
      // first three views present and noticeL absent, id ends at R.id.noticeL.
      id = R.id.defaultL;
      LinearLayout defaultL = ViewBindings.findChildViewById(rootView, id);
      if (defaultL == null) {
        break missingId;
      }

      // Layout ids such as et_sms and ll_zhuxiaoSucc keep their underscores, while the fields use
      // camel case; lookups must use the layout id.
      id = R.id.et_sms;
      EditText etSms = ViewBindings.findChildViewById(rootView, id);
      if (etSms == null) {
        break missingId;
      }

      id = R.id.ll_zhuxiaoSucc;
      LinearLayout llZhuxiaoSucc = ViewBindings.findChildViewById(rootView, id);
      if (llZhuxiaoSucc == null) {
        break missingId;
      }

      id = R.id.noticeL;
      LinearLayout noticeL = ViewBindings.findChildViewById(rootView, id);
      if (noticeL == null) {
        break missingId;
      }

      id = R.id.queding;
      TextView queding = ViewBindings.findChildViewById(rootView, id);
      if (queding == null) {
        break missingId;
      }

      id = R.id.sendCode;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.shenqinZX;
      TextView shenqinZX = ViewBindings.findChildViewById(rootView, id);
      if (shenqinZX == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Checked only for presence as a plain View; the typed access comes from the nested bind
      // call below.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built before tv_phone and zxSucc are checked, so if either of those is missing, this
      // nested binding has already been made and is dropped when the method throws.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.zxSucc;
      TextView zxSucc = ViewBindings.findChildViewById(rootView, id);
      if (zxSucc == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityZhuXiaoBinding((LinearLayout) rootView, defaultL, etSms, llZhuxiaoSucc,
          noticeL, queding, sendCode, shenqinZX, binding_titleBar, tvPhone, zxSucc);
    }
    // Turns the failing id into its full resource name, such as one ending in id/tv_phone, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
