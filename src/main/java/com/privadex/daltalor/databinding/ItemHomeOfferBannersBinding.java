package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Offer banner carousel: a ViewPager2 and a WormDotsIndicator, with no title views. The indicator
 * is only stored here and is not attached to the pager.
 */
public final class ItemHomeOfferBannersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WormDotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager2 viewPagerBanners;

  public ItemHomeOfferBannersBinding(@NonNull ConstraintLayout rootView,
      @NonNull WormDotsIndicator dotsIndicator, @NonNull ViewPager2 viewPagerBanners) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.viewPagerBanners = viewPagerBanners;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
