/*
 * Binds a home section from item_home_featured_product_list: a title, a more label, a RecyclerView
 * of products, a ViewPager2 of banners and a SpringDotsIndicator, all under a ConstraintLayout
 * root. inflate builds the layout and hands the root to bind. bind looks up the five children in
 * order and throws, naming the first missing id, or returns the filled holder.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.privadex.daltalor.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class ItemHomeFeaturedProductListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Unlike the feature sub-category holder, which uses a WormDotsIndicator under the same
   * dots_indicator id, this one expects a SpringDotsIndicator; a view of another class fails the
   * cast at lookup time.
   */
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

  @NonNull
  public static ItemHomeFeaturedProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to it afterwards when attachToParent
    // is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_featured_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFeaturedProductListBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of the block with id still set, so the throw below names exactly
    // that view, for example rv_products when only dots_indicator was found.
    missingId: {
      id = R.id.dots_indicator;
      SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_banners;
      ViewPager2 viewPagerBanners = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBanners == null) {
        break missingId;
      }

      // The children are passed in the order bind found them, and the root is cast to
      // ConstraintLayout, which throws for any other root class.
      return new ItemHomeFeaturedProductListBinding((ConstraintLayout) rootView, dotsIndicator,
          rvProducts, tvMore, tvTitle, viewPagerBanners);
    }
    // A missing view raises NullPointerException with the id's full resource name rather than
    // returning a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
