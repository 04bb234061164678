/*
 * Binds the activity_ziliao layout: a LinearLayout root with an avatar in a CircleImageView, the
 * two containers around the avatar and nick-name rows, an ImageView and three text views. Both
 * inflate overloads end in bind, which resolves seven ids in order and either returns a full
 * binding or throws naming the first absent view. All fields are final and non-null once built.
 */
package com.belnoren.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoren.mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityZiliaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the layout must declare that class
   * for this id; a plain ImageView there fails the cast in bind.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView nickName;

  /**
   * The two row containers differ in type, RelativeLayout here and LinearLayout for avatarLayout;
   * each field type has to match what the layout declares for its id.
   */
  @NonNull
  public final RelativeLayout nickNameLayout;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView textNick;

  /**
   * Private, so only bind builds instances, after every view is known to be present.
   */
  private ActivityZiliaoBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull LinearLayout avatarLayout, @NonNull ImageView imageRight, @NonNull TextView nickName,
      @NonNull RelativeLayout nickNameLayout, @NonNull TextView phone, @NonNull TextView textNick) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.imageRight = imageRight;
    this.nickName = nickName;
    this.nickNameLayout = nickNameLayout;
    this.phone = phone;
    this.textNick = textNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZiliaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZiliaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root; parent, when given, only supplies layout
    // params unless attachToParent asks for the addView below.
    View root = inflater.inflate(R.layout.activity_ziliao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZiliaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run avatar, avatarLayout, image_right, nickName, nickNameLayout, phone, text_nick;
      // if avatar and avatarLayout are found but image_right is not, id is left at
      // R.id.image_right.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      // The layout id keeps its underscore while the field is imageRight; the same holds for
      // text_nick and textNick.
      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nickNameLayout;
      RelativeLayout nickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickNameLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.text_nick;
      TextView textNick = ViewBindings.findChildViewById(rootView, id);
      if (textNick == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after all seven lookups have passed.
      return new ActivityZiliaoBinding((LinearLayout) rootView, avatar, avatarLayout, imageRight,
          nickName, nickNameLayout, phone, textNick);
    }
    // id still holds the failed lookup, so the resource name in the message points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
