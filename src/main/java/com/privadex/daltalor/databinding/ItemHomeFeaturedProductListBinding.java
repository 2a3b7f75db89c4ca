package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * Holds the same views as the feature sub-category section, except the indicator is a
 * SpringDotsIndicator and the list is rvProducts. This binding does not attach the indicator to
 * viewPagerBanners.
 */
public final class ItemHomeFeaturedProductListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPagerBanners;

  public ItemHomeFeaturedProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpringDotsIndicator dotsIndicator, @NonNull RecyclerView rvProducts,
      @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager2 viewPagerBanners) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.rvProducts = rvProducts;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.viewPagerBanners = viewPagerBanners;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
