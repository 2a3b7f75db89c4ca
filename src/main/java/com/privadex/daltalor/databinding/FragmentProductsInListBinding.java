package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the screen listing the products of a list.
 *
 * It carries a second-level toolbar, the products in a {@link RecyclerView} and an empty state.
 */
public final class FragmentProductsInListBinding implements ViewBinding {
  /**
   * This is the root of the layout and the value getRoot returns, so the screen is attached or
   * removed through it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Empty state for when there are no products.
   */
  @NonNull
  public final EmptyLayoutBinding emptyProducts;

  /**
   * RecyclerView that renders the products.
   */
  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Second-level toolbar of the screen.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarProducts;

  /**
   * Both emptyProducts and toolbarProducts are nested bindings, so their views are reached through
   * their own fields.
   */
  public FragmentProductsInListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayoutBinding emptyProducts, @NonNull RecyclerView rvProducts,
      @NonNull ToolbarSecondLevelBinding toolbarProducts) {
    this.rootView = rootView;
    this.emptyProducts = emptyProducts;
    this.rvProducts = rvProducts;
    this.toolbarProducts = toolbarProducts;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
