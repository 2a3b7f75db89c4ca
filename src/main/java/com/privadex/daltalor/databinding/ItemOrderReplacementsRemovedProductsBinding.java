package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * The MaterialCardView is the root, so getRoot hands back the card itself rather than a layout
 * inside it.
 */
public final class ItemOrderReplacementsRemovedProductsBinding implements ViewBinding {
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

  /**
   * Three AppCompatTextView parameters come last in a row. An order slip among them compiles and
   * shows text in the wrong place.
   */
  public ItemOrderReplacementsRemovedProductsBinding(@NonNull MaterialCardView rootView,
      @NonNull PricingComposeView cvPrice, @NonNull PricingComposeView cvTotalPrice,
      @NonNull ImageView ivProduct, @NonNull AppCompatTextView tvPickingFees,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvQuantity) {
    this.rootView = rootView;
    this.cvPrice = cvPrice;
    this.cvTotalPrice = cvTotalPrice;
    this.ivProduct = ivProduct;
    this.tvPickingFees = tvPickingFees;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
