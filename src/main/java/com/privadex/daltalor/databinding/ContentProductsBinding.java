package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed references for the products layout; it has the same fields as the brand details binding
 * plus the rvCategories list.
 */
public final class ContentProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
   * The two included layouts are kept as their own bindings, so their inner views are reached
   * through those objects.
   */
  @NonNull
  public final ResultsBottomCountLayoutBinding lvResultsBottomCountLayout;

  @NonNull
  public final ProductsNoDataBinding noProducts;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvSubCategories;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Three RecyclerView parameters sit side by side; swapping them still compiles, so keep the
   * order in step with every caller. Arguments are stored only, with no null checks.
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

}
