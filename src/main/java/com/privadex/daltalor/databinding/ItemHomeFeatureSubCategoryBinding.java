/*
 * Holds typed references to a home section from item_home_feature_sub_category: a title, a more
 * label, a RecyclerView of sub-categories, a ViewPager2 of banners and a WormDotsIndicator, all
 * under a ConstraintLayout root. inflate builds the section and delegates to bind. bind resolves
 * the five children in declaration order and returns the holder only when all exist. Otherwise it
 * throws with the resource name of the first id it could not find.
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
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class ItemHomeFeatureSubCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The dots indicator and viewPagerBanners are separate fields; this holder only exposes them and
   * does no linking between them.
   */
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

  @NonNull
  public static ItemHomeFeatureSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind always sees its own root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_home_feature_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFeatureSubCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id carries the current lookup's id out of the block on failure. If dots_indicator and
    // rv_feature_sub_categories are found but tv_more is not, the message names tv_more.
    missingId: {
      id = R.id.dots_indicator;
      WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.rv_feature_sub_categories;
      RecyclerView rvFeatureSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatureSubCategories == null) {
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
      // The generic lookup result is cast to ViewPager2 at this assignment, so a view of another
      // class under view_pager_banners throws ClassCastException instead of reaching the error
      // path.
      ViewPager2 viewPagerBanners = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBanners == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found, so a wrong
      // root class surfaces after the lookups.
      return new ItemHomeFeatureSubCategoryBinding((ConstraintLayout) rootView, dotsIndicator,
          rvFeatureSubCategories, tvMore, tvTitle, viewPagerBanners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
