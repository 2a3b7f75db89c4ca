package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Home section with a title, a "more" text, a sub-category RecyclerView, and a ViewPager2 of
 * banners with a WormDotsIndicator. The indicator is only stored here; the caller must link it to
 * viewPagerBanners.
 */
public final class ItemHomeFeatureSubCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WormDotsIndicator dotsIndicator;

  @NonNull
  public final RecyclerView rvFeatureSubCategories;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPagerBanners;

  public ItemHomeFeatureSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull WormDotsIndicator dotsIndicator, @NonNull RecyclerView rvFeatureSubCategories,
      @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager2 viewPagerBanners) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.rvFeatureSubCategories = rvFeatureSubCategories;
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
