/*
 * Binds the dialog_login_verify_code layout, a FrameLayout root whose one required child is a
 * BridgeWebView from the jsbridge library. The inflate methods create the tree and pass it to
 * bind, which fails with the webView id in the message if that child is absent.
 */
package com.belnoren.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.belnoren.mine.R;

public final class DialogLoginVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Exposed as BridgeWebView rather than as a plain WebView, so callers can use the bridge's own
   * methods without casting.
   */
  @NonNull
  public final BridgeWebView webView;

  private DialogLoginVerifyCodeBinding(@NonNull FrameLayout rootView,
      @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as the inflated FrameLayout; attaching to parent happens below
    // only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginVerifyCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.webView;
      // The single lookup; findChildViewById does not match the root itself, so the web view must
      // sit below the FrameLayout.
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException even though the web
      // view was found.
      return new DialogLoginVerifyCodeBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
