/*
 * Binds the products content layout: filter and sort controls with indicator dots, grid/list
 * toggles, and category, sub-category and product lists under a swipe-to-refresh view. It also
 * holds nested bindings for a results-count footer and an empty-products state. bind resolves each
 * required child in field order and wraps the two included views in their own bindings. It returns
 * a binding only if every child exists and otherwise throws, naming the first missing id.
 */
package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Indicators are CircleImageView, so the layout must declare that class under these ids or the
   * casts in bind fail.
   */
  @NonNull
  public final CircleImageView ivFilterIndicator;

  @NonNull
  public final ImageView ivGrid;

  @NonNull
  public final ImageView ivLinear;

  @NonNull
  public final CircleImageView ivSortingIndicator;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutSort;

  /**
   * Nested binding built from the lv_results_bottom_count_layout view; its own children are
   * reached through it.
   */
  @NonNull
  public final ResultsBottomCountLayoutBinding lvResultsBottomCountLayout;

  @NonNull
  public final ProductsNoDataBinding noProducts;

  /**
   * Unlike the brand-details binding, this one also keeps a top-level categories list, and every
   * view it looks up is also stored.
   */
  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvSubCategories;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Parameter order mirrors field order. rvCategories, rvProducts and rvSubCategories share a
   * type, so swapping them still compiles but drives the wrong list.
   */
  public ContentProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivFilterIndicator, @NonNull ImageView ivGrid,
      @NonNull ImageView ivLinear, @NonNull CircleImageView ivSortingIndicator,
      @NonNull LinearLayout layoutFilter, @NonNull LinearLayout layoutSort,
      @NonNull ResultsBottomCountLayoutBinding lvResultsBottomCountLayout,
      @NonNull ProductsNoDataBinding noProducts, @NonNull RecyclerView rvCategories,
      @NonNull RecyclerView rvProducts, @NonNull RecyclerView rvSubCategories,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.ivFilterIndicator = ivFilterIndicator;
    this.ivGrid = ivGrid;
    this.ivLinear = ivLinear;
    this.ivSortingIndicator = ivSortingIndicator;
    this.layoutFilter = layoutFilter;
    this.layoutSort = layoutSort;
    this.lvResultsBottomCountLayout = lvResultsBottomCountLayout;
    this.noProducts = noProducts;
    this.rvCategories = rvCategories;
    this.rvProducts = rvProducts;
    this.rvSubCategories = rvSubCategories;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup casts to the declared type, so a mismatched widget under one of these ids
      // throws ClassCastException instead of reporting it as missing.
      id = R.id.iv_filter_indicator;
      CircleImageView ivFilterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterIndicator == null) {
        break missingId;
      }

      id = R.id.iv_grid;
      ImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivGrid == null) {
        break missingId;
      }

      id = R.id.iv_linear;
      ImageView ivLinear = ViewBindings.findChildViewById(rootView, id);
      if (ivLinear == null) {
        break missingId;
      }

      id = R.id.iv_sorting_indicator;
      CircleImageView ivSortingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivSortingIndicator == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      // The footer is required as a plain View first and then wrapped by
      // ResultsBottomCountLayoutBinding.bind. An exception from that call propagates out of this
      // method directly.
      id = R.id.lv_results_bottom_count_layout;
      View lvResultsBottomCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvResultsBottomCountLayout == null) {
        break missingId;
      }
      ResultsBottomCountLayoutBinding binding_lvResultsBottomCountLayout = ResultsBottomCountLayoutBinding.bind(lvResultsBottomCountLayout);

      // The empty-state include follows the same find-then-bind pattern, through
      // ProductsNoDataBinding.bind.
      id = R.id.no_products;
      View noProducts = ViewBindings.findChildViewById(rootView, id);
      if (noProducts == null) {
        break missingId;
      }
      ProductsNoDataBinding binding_noProducts = ProductsNoDataBinding.bind(noProducts);

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.rv_sub_categories;
      RecyclerView rvSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategories == null) {
        break missingId;
      }

      // swipe_to_refresh must be a descendant of the ConstraintLayout root, since
      // findChildViewById skips the root itself.
      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must be a ConstraintLayout.
      return new ContentProductsBinding((ConstraintLayout) rootView, ivFilterIndicator, ivGrid,
          ivLinear, ivSortingIndicator, layoutFilter, layoutSort,
          binding_lvResultsBottomCountLayout, binding_noProducts, rvCategories, rvProducts,
          rvSubCategories, swipeToRefresh);
    }
    // id is left at the lookup that failed. For example, a layout without rv_categories but with
    // everything before it reports rv_categories.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
