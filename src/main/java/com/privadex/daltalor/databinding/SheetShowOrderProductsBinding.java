package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the order-products sheet, rooted at a LinearLayout. All fields are final and
 * must be passed non-null.
 */
public final class SheetShowOrderProductsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final AppCompatTextView tvProducts;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as plain View, so only View-level calls such as click listeners apply to it.
   */
  @NonNull
  public final View viewDismiss;

  public SheetShowOrderProductsBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull RecyclerView rvProducts, @NonNull AppCompatTextView tvProducts,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.image = image;
    this.rvProducts = rvProducts;
    this.tvProducts = tvProducts;
    this.tvTitle = tvTitle;
    this.viewDismiss = viewDismiss;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
