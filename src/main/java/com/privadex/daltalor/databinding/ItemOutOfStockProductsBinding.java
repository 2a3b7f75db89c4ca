package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltalor.design.designsystem.components.PricingComposeView;

public final class ItemOutOfStockProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PricingComposeView cvPrice;

  @NonNull
  public final PricingComposeView cvTotalPrice;

  /**
   * ivLove sits beside ivProduct with the same ImageView type. Passing them in swapped order
   * compiles and puts the product image on the wrong view.
   */
  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final AppCompatTextView tvOffer;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvQuantity;

  /**
   * tvQuantityTxt and tvQuantity are separate views of the same type, and parameter order alone
   * tells them apart.
   */
  @NonNull
  public final AppCompatTextView tvQuantityTxt;

  public ItemOutOfStockProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PricingComposeView cvPrice, @NonNull PricingComposeView cvTotalPrice,
      @NonNull ImageView ivLove, @NonNull ImageView ivProduct, @NonNull AppCompatTextView tvOffer,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvQuantity,
      @NonNull AppCompatTextView tvQuantityTxt) {
    this.rootView = rootView;
    this.cvPrice = cvPrice;
    this.cvTotalPrice = cvTotalPrice;
    this.ivLove = ivLove;
    this.ivProduct = ivProduct;
    this.tvOffer = tvOffer;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvQuantityTxt = tvQuantityTxt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
