/*
 * Connects the fragment_search_products_results layout to typed view references. inflate builds
 * the view tree from the layout resource and hands it to bind. bind looks up each required child
 * by id, wraps the two included sub-layouts in their own binding classes, and passes everything to
 * the constructor. Callers use getRoot for the content view and the named fields for individual
 * widgets. Any required id that cannot be found stops binding with a NullPointerException naming
 * that id.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and assigned once in the constructor; bind throws before construction if
 * any lookup fails, so none of them is null on a binding that bind returns.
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
   * Nested binding for an included layout rather than a raw view; its own fields reach the widgets
   * inside that include.
   */
  @NonNull
  public final ResultsBottomCountLayoutBinding lvResultsBottomCountLayout;

  /**
   * Also a nested binding, built by ProductsNoDataBinding.bind on the view found under
   * R.id.no_products.
   */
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

  @NonNull
  public static FragmentSearchProductsResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the inflater has no container from
    // which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchProductsResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent here only supplies layout
    // params for the root, and any attachment is done explicitly below, so it happens at most
    // once.
    View root = inflater.inflate(R.layout.fragment_search_products_results, parent, false);
    // If attachToParent is true and parent is null, parent.addView fails, so callers that attach
    // must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchProductsResultsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step assigns it before searching, so after a
    // break it still names the id that failed.
    int id;
    // Each break jumps past the return to the error path, so only the first missing view in this
    // order is reported; for example, if both iv_grid and tv_search are absent, the message names
    // iv_grid.
    missingId: {
      id = R.id.bt_bar_code_search;
      AppCompatImageView btBarCodeSearch = ViewBindings.findChildViewById(rootView, id);
      if (btBarCodeSearch == null) {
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

      id = R.id.lv_results_bottom_count_layout;
      // Found as a plain View and then handed to the nested binding's bind, which runs its own id
      // checks and may throw for ids inside the include.
      View lvResultsBottomCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvResultsBottomCountLayout == null) {
        break missingId;
      }
      ResultsBottomCountLayoutBinding binding_lvResultsBottomCountLayout = ResultsBottomCountLayoutBinding.bind(lvResultsBottomCountLayout);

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

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here, after all the child lookups have succeeded.
      return new FragmentSearchProductsResultsBinding((ConstraintLayout) rootView, btBarCodeSearch,
          ivFilterIndicator, ivGrid, ivLinear, ivSortingIndicator, layoutFilter, layoutSort,
          binding_lvResultsBottomCountLayout, binding_noProducts, rvProducts, swipeToRefresh,
          tvCancel, tvSearch);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
