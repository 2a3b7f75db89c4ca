package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the out-of-stock products sheet, rooted at a LinearLayout. All fields are
 * final and set only by the constructor.
 */
public final class SheetOutOfStockProductsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final AppCompatTextView tvOutOfStockTxt;

  /**
   * Declared as plain View, so only View-level calls such as click listeners apply to it.
   */
  @NonNull
  public final View viewDismiss;

  public SheetOutOfStockProductsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProducts, @NonNull AppCompatTextView tvOutOfStockTxt,
      @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
    this.tvOutOfStockTxt = tvOutOfStockTxt;
    this.viewDismiss = viewDismiss;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
