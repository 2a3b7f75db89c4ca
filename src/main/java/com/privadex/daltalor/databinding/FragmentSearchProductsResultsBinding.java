package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the search results screen. Every field is final and set once in the
 * constructor, so a binding never swaps its views afterwards.
 */
public final class FragmentSearchProductsResultsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btBarCodeSearch;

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
   * This is the binding of an included layout, not a plain view. Its views are reached through its
   * own fields.
   */
  @NonNull
  public final ResultsBottomCountLayoutBinding lvResultsBottomCountLayout;

  @NonNull
  public final ProductsNoDataBinding noProducts;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * Arguments are positional and several share a type, such as the two CircleImageView and two
   * ImageView slots. Swapping their order still compiles but wires the wrong views.
   */
  public FragmentSearchProductsResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btBarCodeSearch, @NonNull CircleImageView ivFilterIndicator,
      @NonNull ImageView ivGrid, @NonNull ImageView ivLinear,
      @NonNull CircleImageView ivSortingIndicator, @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout layoutSort, @NonNull ResultsBottomCountLayoutBinding lvResultsBottomCountLayout,
      @NonNull ProductsNoDataBinding noProducts, @NonNull RecyclerView rvProducts,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.btBarCodeSearch = btBarCodeSearch;
    this.ivFilterIndicator = ivFilterIndicator;
    this.ivGrid = ivGrid;
    this.ivLinear = ivLinear;
    this.ivSortingIndicator = ivSortingIndicator;
    this.layoutFilter = layoutFilter;
    this.layoutSort = layoutSort;
    this.lvResultsBottomCountLayout = lvResultsBottomCountLayout;
    this.noProducts = noProducts;
    this.rvProducts = rvProducts;
    this.swipeToRefresh = swipeToRefresh;
    this.tvCancel = tvCancel;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
