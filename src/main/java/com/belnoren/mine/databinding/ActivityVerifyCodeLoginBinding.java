/*
 * Wraps the inflated verify-code login layout in an object that holds the ConstraintLayout root
 * and a typed, non-null reference to each of seventeen named views. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated tree to bind. Both
 * paths end in bind, which looks up every view by id in a fixed order and calls the private
 * constructor only after all of them are found. Every field is final and set once, so a binding
 * always reflects the tree it was built from.
 */
package com.belnoren.mine.databinding;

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

import com.belnoren.mine.R;

public final class ActivityVerifyCodeLoginBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView agreementPrefix;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView codeError;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView getVerifyCode;

  /**
   * inputPhone and inputVerifyCode are the only EditText fields here, so they are the two views
   * whose text the user can type into.
   */
  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final EditText inputVerifyCode;

  @NonNull
  public final TextView login;

  @NonNull
  public final ImageView loginCheckImage;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView textHe;

  @NonNull
  public final TextView textYinsi;

  @NonNull
  public final LinearLayout verifyCodeLayout;

  @NonNull
  public final TextView welcome;

  @NonNull
  public final TextView welcomeTip;

  /**
   * Private, so bind is the only way to build an instance; it receives views already checked for
   * null and stores them unchanged.
   */
  private ActivityVerifyCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreement, @NonNull TextView agreementPrefix, @NonNull ImageView back,
      @NonNull TextView codeError, @NonNull TextView countryCode, @NonNull TextView getVerifyCode,
      @NonNull EditText inputPhone, @NonNull EditText inputVerifyCode, @NonNull TextView login,
      @NonNull ImageView loginCheckImage, @NonNull TextView phoneError,
      @NonNull LinearLayout phoneLayout, @NonNull TextView textHe, @NonNull TextView textYinsi,
      @NonNull LinearLayout verifyCodeLayout, @NonNull TextView welcome,
      @NonNull TextView welcomeTip) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.agreementPrefix = agreementPrefix;
    this.back = back;
    this.codeError = codeError;
    this.countryCode = countryCode;
    this.getVerifyCode = getVerifyCode;
    this.inputPhone = inputPhone;
    this.inputVerifyCode = inputVerifyCode;
    this.login = login;
    this.loginCheckImage = loginCheckImage;
    this.phoneError = phoneError;
    this.phoneLayout = phoneLayout;
    this.textHe = textHe;
    this.textYinsi = textYinsi;
    this.verifyCodeLayout = verifyCodeLayout;
    this.welcome = welcome;
    this.welcomeTip = welcomeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with a null parent the inflater
   * ignores the root's layout_ attributes until the view is added somewhere.
   */
  @NonNull
  public static ActivityVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout's own root rather than parent, while a
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_verify_code_login, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent ends in a
    // NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup so that, after a break, id still names the view
    // that was missing. For example, if agreement and agreementPrefix are found but back is not,
    // id holds R.id.back when control reaches the throw.
    missingId: {
      id = R.id.agreement;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view carries the id.
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.agreementPrefix;
      TextView agreementPrefix = ViewBindings.findChildViewById(rootView, id);
      if (agreementPrefix == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.codeError;
      TextView codeError = ViewBindings.findChildViewById(rootView, id);
      if (codeError == null) {
        break missingId;
      }

      id = R.id.countryCode;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.getVerifyCode;
      TextView getVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (getVerifyCode == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.inputVerifyCode;
      EditText inputVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (inputVerifyCode == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // The field is camel case while the layout id uses underscores; the lookup must use the
      // layout id, as it does here and for text_he and text_yinsi.
      id = R.id.login_check_image;
      ImageView loginCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckImage == null) {
        break missingId;
      }

      id = R.id.phoneError;
      TextView phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.text_he;
      TextView textHe = ViewBindings.findChildViewById(rootView, id);
      if (textHe == null) {
        break missingId;
      }

      id = R.id.text_yinsi;
      TextView textYinsi = ViewBindings.findChildViewById(rootView, id);
      if (textYinsi == null) {
        break missingId;
      }

      id = R.id.verifyCodeLayout;
      LinearLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      id = R.id.welcomeTip;
      TextView welcomeTip = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTip == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the tree's root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityVerifyCodeLoginBinding((ConstraintLayout) rootView, agreement,
          agreementPrefix, back, codeError, countryCode, getVerifyCode, inputPhone, inputVerifyCode,
          login, loginCheckImage, phoneError, phoneLayout, textHe, textYinsi, verifyCodeLayout,
          welcome, welcomeTip);
    }
    // getResourceName gives the full name, with package, type and entry such as id/back, so the
    // message names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the @NonNull contract of every field; no binding
    // exists at this point because the constructor was never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
