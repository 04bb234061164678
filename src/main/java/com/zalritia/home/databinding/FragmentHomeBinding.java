/*
 * Binds the fragment_home layout into one object of typed fields. Its root is a SwipeRefreshLayout
 * holding an app bar with a collapsing toolbar, a NestedScrollView, a Banner, a notice
 * ViewFlipper, an option row and two RecyclerViews. inflate builds the tree and passes it to bind,
 * which checks the children in a fixed order and stops at the first absent id with a
 * NullPointerException that names it. The included header is not kept as a plain view: its root is
 * found here and handed to ViewHomeHeaderBinding.bind, so the header's own children are checked as
 * well and reached through the nested includeBanner binding.
 */
package com.zalritia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalritia.home.R;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView hotNews;

  /**
   * A nested binding rather than a view, so the header's children are reached through it, for
   * example includeBanner.topBanner.
   */
  @NonNull
  public final ViewHomeHeaderBinding includeBanner;

  @NonNull
  public final NestedScrollView itemDetailContainer;

  @NonNull
  public final Banner middleBanner;

  @NonNull
  public final ViewFlipper notice;

  @NonNull
  public final LinearLayout optionLayout;

  /**
   * This is the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView toolNavBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView hotNews, @NonNull ViewHomeHeaderBinding includeBanner,
      @NonNull NestedScrollView itemDetailContainer, @NonNull Banner middleBanner,
      @NonNull ViewFlipper notice, @NonNull LinearLayout optionLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView toolNavBar,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.hotNews = hotNews;
    this.includeBanner = includeBanner;
    this.itemDetailContainer = itemDetailContainer;
    this.middleBanner = middleBanner;
    this.notice = notice;
    this.optionLayout = optionLayout;
    this.refreshLayout = refreshLayout;
    this.toolNavBar = toolNavBar;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. Attaching happens below, only when
    // requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.hotNews;
      RecyclerView hotNews = ViewBindings.findChildViewById(rootView, id);
      if (hotNews == null) {
        break missingId;
      }

      id = R.id.include_banner;
      // The include is fetched as a plain View because its concrete root type belongs to the
      // header layout, which the nested bind below casts.
      View includeBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeBanner == null) {
        break missingId;
      }
      // If the header lacks one of its own views, ViewHomeHeaderBinding.bind throws first, naming
      // that inner id, before item_detail_container or any later child here is checked.
      ViewHomeHeaderBinding binding_includeBanner = ViewHomeHeaderBinding.bind(includeBanner);

      id = R.id.item_detail_container;
      NestedScrollView itemDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailContainer == null) {
        break missingId;
      }

      id = R.id.middleBanner;
      Banner middleBanner = ViewBindings.findChildViewById(rootView, id);
      if (middleBanner == null) {
        break missingId;
      }

      id = R.id.notice;
      ViewFlipper notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      // No lookup is needed here: refreshLayout is the root itself, so it cannot be missing and id
      // is left unchanged.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.toolNavBar;
      RecyclerView toolNavBar = ViewBindings.findChildViewById(rootView, id);
      if (toolNavBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Both casts of rootView assume the root is a SwipeRefreshLayout; any other root type throws
      // ClassCastException.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, appBar, hotNews,
          binding_includeBanner, itemDetailContainer, middleBanner, notice, optionLayout,
          refreshLayout, toolNavBar, toolbar, toolbarLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a failed toolbar
    // lookup yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
