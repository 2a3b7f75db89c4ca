package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the recommended products screen.
 *
 * The screen has two sections:
 *
 * - a second-level toolbar;
 *
 * - a RecyclerView that displays the recommended products.
 */
public final class FragmentRecommendedProductsBinding implements ViewBinding {
  /**
   * This is the root of the layout and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * RecyclerView that renders the recommended product items.
   */
  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Second-level toolbar of the screen.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarRecommendedProducts;

  /**
   * The three references are stored unchanged. The parameters are annotated NonNull, so callers
   * must not pass null.
   */
  public FragmentRecommendedProductsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProducts,
      @NonNull ToolbarSecondLevelBinding toolbarRecommendedProducts) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
    this.toolbarRecommendedProducts = toolbarRecommendedProducts;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
