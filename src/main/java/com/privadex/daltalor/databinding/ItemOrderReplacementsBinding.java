package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * Pairs fields for the product (cvPrice, ivProduct, tvProductName, tvPickingFees) with
 * Replaced-prefixed counterparts. Keep each pair in step when adding fields.
 */
public final class ItemOrderReplacementsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PricingComposeView cvPrice;

  @NonNull
  public final PricingComposeView cvReplacedPrice;

  @NonNull
  public final PricingComposeView cvTotalPrice;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivReplacedProduct;

  @NonNull
  public final AppCompatTextView tvPickingFees;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvReplacedPickingFees;

  @NonNull
  public final AppCompatTextView tvReplacedProductName;

  /**
   * Three PricingComposeView and five AppCompatTextView parameters sit in fixed order. A swap such
   * as cvPrice with cvReplacedPrice compiles and binds the wrong view.
   */
  public ItemOrderReplacementsBinding(@NonNull LinearLayout rootView,
      @NonNull PricingComposeView cvPrice, @NonNull PricingComposeView cvReplacedPrice,
      @NonNull PricingComposeView cvTotalPrice, @NonNull ImageView ivProduct,
      @NonNull ImageView ivReplacedProduct, @NonNull AppCompatTextView tvPickingFees,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvQuantity,
      @NonNull AppCompatTextView tvReplacedPickingFees,
      @NonNull AppCompatTextView tvReplacedProductName) {
    this.rootView = rootView;
    this.cvPrice = cvPrice;
    this.cvReplacedPrice = cvReplacedPrice;
    this.cvTotalPrice = cvTotalPrice;
    this.ivProduct = ivProduct;
    this.ivReplacedProduct = ivReplacedProduct;
    this.tvPickingFees = tvPickingFees;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvReplacedPickingFees = tvReplacedPickingFees;
    this.tvReplacedProductName = tvReplacedProductName;
  }

  /**
   * The root is a LinearLayout here, unlike the ConstraintLayout roots of most sibling rows.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
