/*
 * Builds a typed holder for the views of the fragment_product_group_details layout. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind finds each required child by id, wraps the two
 * included layouts in their own binding classes and hands everything to the constructor. The
 * result exposes the views as final fields and the root through getRoot.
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

import com.privadex.daltalor.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class FragmentProductGroupDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  @NonNull
  public static FragmentProductGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attaching
    // is left to the explicit addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_product_group_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductGroupDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the throw below names the first missing view in this fixed lookup order. For example, if
    // both dots_indicator and view_pager_banners are absent, only dots_indicator is reported.
    missingId: {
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
      ContentBrandDetailsBinding binding_childLayout = ContentBrandDetailsBinding.bind(childLayout);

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

      return new FragmentProductGroupDetailsBinding((LinearLayout) rootView,
          binding_brandDetailsToolbar, binding_childLayout, dotsIndicator, viewPagerBanners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
