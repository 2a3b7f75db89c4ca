package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * Holds the views of one product line in an order. Compared with ItemProductReplacementsBinding,
 * it has a ConstraintLayout root instead of a card and no radio button. It adds tvOffer and the
 * picked-quantity pair.
 */
public final class ItemShowOrderProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PricingComposeView cvPrice;

  @NonNull
  public final PricingComposeView cvTotalPrice;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final AppCompatTextView tvOffer;

  @NonNull
  public final AppCompatTextView tvPickedQuantity;

  @NonNull
  public final AppCompatTextView tvPickedQuantityTxt;

  @NonNull
  public final AppCompatTextView tvPickingFees;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvQuantity;

  /**
   * Six AppCompatTextView arguments sit together, so their order matters. A swap is still accepted
   * by Java and binds the wrong view.
   */
  public ItemShowOrderProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PricingComposeView cvPrice, @NonNull PricingComposeView cvTotalPrice,
      @NonNull ImageView ivProduct, @NonNull AppCompatTextView tvOffer,
      @NonNull AppCompatTextView tvPickedQuantity, @NonNull AppCompatTextView tvPickedQuantityTxt,
      @NonNull AppCompatTextView tvPickingFees, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvQuantity) {
    this.rootView = rootView;
    this.cvPrice = cvPrice;
    this.cvTotalPrice = cvTotalPrice;
    this.ivProduct = ivProduct;
    this.tvOffer = tvOffer;
    this.tvPickedQuantity = tvPickedQuantity;
    this.tvPickedQuantityTxt = tvPickedQuantityTxt;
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
