package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * The type Fragment brand details binding.
 */
public final class FragmentBrandDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The Brand details toolbar.
   */
  @NonNull
  public final ToolbarSecondLevelBinding brandDetailsToolbar;

  /**
   * The Child layout.
   */
  @NonNull
  public final ContentBrandDetailsBinding childLayout;

  /**
   * The Collapsing toolbar layout.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * The Dots indicator.
   */
  @NonNull
  public final WormDotsIndicator dotsIndicator;

  /**
   * The View pager banners.
   */
  @NonNull
  public final ViewPager2 viewPagerBanners;

  /**
   * Keeps the six references as given, without null checks. brandDetailsToolbar and childLayout
   * are nested bindings, not Views, so their contents are reached through their own fields.
   */
  public FragmentBrandDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarSecondLevelBinding brandDetailsToolbar,
      @NonNull ContentBrandDetailsBinding childLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull WormDotsIndicator dotsIndicator, @NonNull ViewPager2 viewPagerBanners) {
    this.rootView = rootView;
    this.brandDetailsToolbar = brandDetailsToolbar;
    this.childLayout = childLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    // dotsIndicator and viewPagerBanners are stored separately. Nothing here attaches the
    // indicator to the pager, so the caller must make that link.
    this.dotsIndicator = dotsIndicator;
    this.viewPagerBanners = viewPagerBanners;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
