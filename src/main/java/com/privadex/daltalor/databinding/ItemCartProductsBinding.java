package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * Cart row binding with two PricingComposeView fields and five ImageView fields.
 */
public final class ItemCartProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PricingComposeView cvPrice;

  /**
   * Kept separate from cvPrice, so each pricing view must be given its own value.
   */
  @NonNull
  public final PricingComposeView cvTotalItemPricing;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout layoutCart;

  @NonNull
  public final AppCompatTextView tvAddToCart;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvOffer;

  @NonNull
  public final AppCompatTextView tvPickingFees;

  @NonNull
  public final AppCompatTextView tvProductName;

  /**
   * Arguments of the same type sit side by side: two PricingComposeView, five ImageView and four
   * AppCompatTextView. Order alone maps each one to its field, so a swap compiles and misroutes
   * clicks or prices.
   */
  public ItemCartProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PricingComposeView cvPrice, @NonNull PricingComposeView cvTotalItemPricing,
      @NonNull ImageView ivDelete, @NonNull ImageView ivLove, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull ImageView ivProduct, @NonNull LinearLayout layoutCart,
      @NonNull AppCompatTextView tvAddToCart, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvOffer, @NonNull AppCompatTextView tvPickingFees,
      @NonNull AppCompatTextView tvProductName) {
    this.rootView = rootView;
    this.cvPrice = cvPrice;
    this.cvTotalItemPricing = cvTotalItemPricing;
    this.ivDelete = ivDelete;
    this.ivLove = ivLove;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivProduct = ivProduct;
    this.layoutCart = layoutCart;
    this.tvAddToCart = tvAddToCart;
    this.tvAmount = tvAmount;
    this.tvOffer = tvOffer;
    this.tvPickingFees = tvPickingFees;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
