/*
 * Holds typed references to the offer banners section from item_home_offer_banners: a ViewPager2
 * of banners and a WormDotsIndicator under a ConstraintLayout root. inflate builds the view tree
 * and calls bind. bind requires both children and throws, naming the first missing id, when either
 * is absent.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.privadex.daltalor.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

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

  @NonNull
  public static ItemHomeOfferBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The root joins parent only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_home_offer_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOfferBannersBinding bind(@NonNull View rootView) {
    int id;
    // dots_indicator is checked before view_pager_banners, so a layout missing both reports
    // dots_indicator.
    missingId: {
      id = R.id.dots_indicator;
      WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager_banners;
      ViewPager2 viewPagerBanners = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBanners == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemHomeOfferBannersBinding((ConstraintLayout) rootView, dotsIndicator,
          viewPagerBanners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
