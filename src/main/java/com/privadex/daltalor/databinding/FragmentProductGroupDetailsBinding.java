package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * View binding for the product group details screen. It holds a second-level toolbar, a nested
 * content layout, and a banner pager with its dot indicator.
 */
public final class FragmentProductGroupDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a nested binding, not a view. Its views are reached through the binding's own fields.
   */
  @NonNull
  public final ToolbarSecondLevelBinding brandDetailsToolbar;

  @NonNull
  public final ContentBrandDetailsBinding childLayout;

  @NonNull
  public final WormDotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager2 viewPagerBanners;

  public FragmentProductGroupDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarSecondLevelBinding brandDetailsToolbar,
      @NonNull ContentBrandDetailsBinding childLayout, @NonNull WormDotsIndicator dotsIndicator,
      @NonNull ViewPager2 viewPagerBanners) {
    this.rootView = rootView;
    this.brandDetailsToolbar = brandDetailsToolbar;
    this.childLayout = childLayout;
    this.dotsIndicator = dotsIndicator;
    this.viewPagerBanners = viewPagerBanners;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
