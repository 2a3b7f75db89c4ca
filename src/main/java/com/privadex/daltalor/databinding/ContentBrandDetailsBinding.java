/*
 * Binds the brand-details content layout: filter and sort controls with indicator dots, grid/list
 * toggles, product and sub-category lists inside a swipe-to-refresh view, plus nested bindings for
 * a results-count footer and an empty-products state. bind requires more views than the binding
 * keeps. Guidelines, dividers and the apply-grid views must be present or bind throws, yet only
 * twelve references are stored. A caller therefore gets either a complete binding or a
 * NullPointerException naming the first absent id.
 */
package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentBrandDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The filter and sort indicators are CircleImageView, from a separate circular-image library, so
   * the layout must declare that class under these ids for the casts in bind to succeed.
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
   * Holds the nested binding produced by ResultsBottomCountLayoutBinding.bind, not the included
   * view; the view itself is reachable through the binding's getRoot.
   */
  @NonNull
  public final ResultsBottomCountLayoutBinding lvResultsBottomCountLayout;

  /**
   * Nested binding for the empty-products state, built from the no_products view during bind.
   */
  @NonNull
  public final ProductsNoDataBinding noProducts;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvSubCategories;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Takes only the twelve kept references; the extra views checked in bind are never passed in.
   */
  public ContentBrandDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivFilterIndicator, @NonNull ImageView ivGrid,
      @NonNull ImageView ivLinear, @NonNull CircleImageView ivSortingIndicator,
      @NonNull LinearLayout layoutFilter, @NonNull LinearLayout layoutSort,
      @NonNull ResultsBottomCountLayoutBinding lvResultsBottomCountLayout,
      @NonNull ProductsNoDataBinding noProducts, @NonNull RecyclerView rvProducts,
      @NonNull RecyclerView rvSubCategories, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.ivFilterIndicator = ivFilterIndicator;
    this.ivGrid = ivGrid;
    this.ivLinear = ivLinear;
    this.ivSortingIndicator = ivSortingIndicator;
    this.layoutFilter = layoutFilter;
    this.layoutSort = layoutSort;
    this.lvResultsBottomCountLayout = lvResultsBottomCountLayout;
    this.noProducts = noProducts;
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
  public static ContentBrandDetailsBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The guideline is looked up only to require it; bind fails if it is absent, but the local
      // is discarded afterwards.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Like the guideline, iv_apply_grid_filter, iv_sorting_apply_grid, secondTabTitle,
      // tv_apply_grid, tv_apply_grid_filter and the five divider views are checked for presence
      // only.
      id = R.id.iv_apply_grid_filter;
      ImageView ivApplyGridFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyGridFilter == null) {
        break missingId;
      }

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

      id = R.id.iv_sorting_apply_grid;
      ImageView ivSortingApplyGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivSortingApplyGrid == null) {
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

      // The included footer is found as a plain View and then passed to
      // ResultsBottomCountLayoutBinding.bind. An exception from that call leaves this method
      // directly instead of going through the missing-id report.
      id = R.id.lv_results_bottom_count_layout;
      View lvResultsBottomCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvResultsBottomCountLayout == null) {
        break missingId;
      }
      ResultsBottomCountLayoutBinding binding_lvResultsBottomCountLayout = ResultsBottomCountLayoutBinding.bind(lvResultsBottomCountLayout);

      // Same include pattern as the footer: the view is required first, then wrapped by
      // ProductsNoDataBinding.bind.
      id = R.id.no_products;
      View noProducts = ViewBindings.findChildViewById(rootView, id);
      if (noProducts == null) {
        break missingId;
      }
      ProductsNoDataBinding binding_noProducts = ProductsNoDataBinding.bind(noProducts);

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

      // The id secondTabTitle must belong to a Guideline; any other widget under that id throws
      // ClassCastException from the generic cast.
      id = R.id.secondTabTitle;
      Guideline secondTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTabTitle == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tv_apply_grid;
      AppCompatTextView tvApplyGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyGrid == null) {
        break missingId;
      }

      id = R.id.tv_apply_grid_filter;
      AppCompatTextView tvApplyGridFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyGridFilter == null) {
        break missingId;
      }

      // The divider lookups use plain View, so any widget type satisfies them; only their absence
      // fails.
      id = R.id.v_divide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      id = R.id.v_divide_apply_grid;
      View vDivideApplyGrid = ViewBindings.findChildViewById(rootView, id);
      if (vDivideApplyGrid == null) {
        break missingId;
      }

      id = R.id.v_divide_filter;
      View vDivideFilter = ViewBindings.findChildViewById(rootView, id);
      if (vDivideFilter == null) {
        break missingId;
      }

      id = R.id.v_divide_sort;
      View vDivideSort = ViewBindings.findChildViewById(rootView, id);
      if (vDivideSort == null) {
        break missingId;
      }

      id = R.id.vv_divide_filter_apply_grid;
      View vvDivideFilterApplyGrid = ViewBindings.findChildViewById(rootView, id);
      if (vvDivideFilterApplyGrid == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The unchecked cast requires a
      // ConstraintLayout root.
      return new ContentBrandDetailsBinding((ConstraintLayout) rootView, ivFilterIndicator, ivGrid,
          ivLinear, ivSortingIndicator, layoutFilter, layoutSort,
          binding_lvResultsBottomCountLayout, binding_noProducts, rvProducts, rvSubCategories,
          swipeToRefresh);
    }
    // For example, a layout lacking only v_divide_sort passes every earlier check and ends here
    // with id equal to R.id.v_divide_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
