/*
 * Binds the brand details layout: a LinearLayout root with a second-level toolbar, a
 * CollapsingToolbarLayout, a ViewPager2 for banners with a WormDotsIndicator, and an included
 * content layout. The toolbar and child_layout are includes wrapped in their own bindings, so
 * their inner views are reached through brandDetailsToolbar and childLayout. inflate produces
 * R.layout.fragment_brand_details and hands it to bind. bind checks the five ids in a fixed order
 * and builds the object only when all of them are present.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.privadex.daltalor.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * The type Fragment brand details binding.
 */
public final class FragmentBrandDetailsBinding implements ViewBinding {
  /**
   * The cast in bind requires the outer element of fragment_brand_details to be a LinearLayout.
   */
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

  public FragmentBrandDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarSecondLevelBinding brandDetailsToolbar,
      @NonNull ContentBrandDetailsBinding childLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull WormDotsIndicator dotsIndicator, @NonNull ViewPager2 viewPagerBanners) {
    this.rootView = rootView;
    this.brandDetailsToolbar = brandDetailsToolbar;
    this.childLayout = childLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.dotsIndicator = dotsIndicator;
    this.viewPagerBanners = viewPagerBanners;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so the layout's own root is
    // returned; the attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_brand_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is checked first, so it is the id reported when every view is absent.
      id = R.id.brand_details_toolbar;
      View brandDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandDetailsToolbar == null) {
        break missingId;
      }
      ToolbarSecondLevelBinding binding_brandDetailsToolbar = ToolbarSecondLevelBinding.bind(brandDetailsToolbar);

      id = R.id.child_layout;
      View childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }
      // ContentBrandDetailsBinding.bind runs on the included view before the collapsing toolbar,
      // indicator and pager are looked up, so any exception it throws surfaces first.
      ContentBrandDetailsBinding binding_childLayout = ContentBrandDetailsBinding.bind(childLayout);

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      // The indicator and the pager are bound as separate fields, and this class does not link
      // them to each other.
      WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager_banners;
      ViewPager2 viewPagerBanners = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBanners == null) {
        break missingId;
      }

      // Arguments follow the constructor's declared order, with the two nested bindings passed in
      // place of the raw included Views.
      return new FragmentBrandDetailsBinding((LinearLayout) rootView, binding_brandDetailsToolbar,
          binding_childLayout, collapsingToolbarLayout, dotsIndicator, viewPagerBanners);
    }
    // Reached only via a break, so id names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
