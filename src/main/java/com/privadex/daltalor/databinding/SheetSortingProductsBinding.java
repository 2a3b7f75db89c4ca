package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View references for the product-sorting sheet. Icons and labels come in five name-matched pairs:
 * ivHighest with tvHighestPrice, ivLowest with tvLowestPrice, and three that share a suffix.
 * tvReset and btApply have no icon.
 */
public final class SheetSortingProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btApply;

  @NonNull
  public final ImageView ivAlphabeticalOrder;

  @NonNull
  public final ImageView ivHighest;

  @NonNull
  public final ImageView ivLowest;

  @NonNull
  public final ImageView ivMostPopular;

  @NonNull
  public final ImageView ivNewProducts;

  @NonNull
  public final AppCompatTextView tvAlphabeticalOrder;

  @NonNull
  public final AppCompatTextView tvHighestPrice;

  @NonNull
  public final AppCompatTextView tvLowestPrice;

  @NonNull
  public final AppCompatTextView tvMostPopular;

  @NonNull
  public final AppCompatTextView tvNewProducts;

  @NonNull
  public final AppCompatTextView tvReset;

  /**
   * Declared as plain View, so only View-level calls such as click listeners apply to it.
   */
  @NonNull
  public final View viewDismiss;

  public SheetSortingProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btApply, @NonNull ImageView ivAlphabeticalOrder,
      @NonNull ImageView ivHighest, @NonNull ImageView ivLowest, @NonNull ImageView ivMostPopular,
      @NonNull ImageView ivNewProducts, @NonNull AppCompatTextView tvAlphabeticalOrder,
      @NonNull AppCompatTextView tvHighestPrice, @NonNull AppCompatTextView tvLowestPrice,
      @NonNull AppCompatTextView tvMostPopular, @NonNull AppCompatTextView tvNewProducts,
      @NonNull AppCompatTextView tvReset, @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.ivAlphabeticalOrder = ivAlphabeticalOrder;
    this.ivHighest = ivHighest;
    this.ivLowest = ivLowest;
    this.ivMostPopular = ivMostPopular;
    this.ivNewProducts = ivNewProducts;
    this.tvAlphabeticalOrder = tvAlphabeticalOrder;
    this.tvHighestPrice = tvHighestPrice;
    this.tvLowestPrice = tvLowestPrice;
    this.tvMostPopular = tvMostPopular;
    this.tvNewProducts = tvNewProducts;
    this.tvReset = tvReset;
    this.viewDismiss = viewDismiss;
  }

  /**
   * This is the ConstraintLayout root, the view to show as the sheet's content.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
