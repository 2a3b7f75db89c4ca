package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * Same fields as ItemOrderReplacementsRemovedProductsBinding plus tvReplacementCount. A change to
 * a shared field may need the same change in both.
 */
public final class ItemOrderReplacementsOutOfStockBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final PricingComposeView cvPrice;

  @NonNull
  public final PricingComposeView cvTotalPrice;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final AppCompatTextView tvPickingFees;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvReplacementCount;

  /**
   * Parameter order must match the field list. cvPrice and cvTotalPrice share a type, so a swap
   * goes unnoticed by the compiler.
   */
  public ItemOrderReplacementsOutOfStockBinding(@NonNull MaterialCardView rootView,
      @NonNull PricingComposeView cvPrice, @NonNull PricingComposeView cvTotalPrice,
      @NonNull ImageView ivProduct, @NonNull AppCompatTextView tvPickingFees,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvQuantity,
      @NonNull AppCompatTextView tvReplacementCount) {
    this.rootView = rootView;
    this.cvPrice = cvPrice;
    this.cvTotalPrice = cvTotalPrice;
    this.ivProduct = ivProduct;
    this.tvPickingFees = tvPickingFees;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvReplacementCount = tvReplacementCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
