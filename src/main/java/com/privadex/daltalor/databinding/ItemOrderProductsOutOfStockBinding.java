package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltalor.design.designsystem.components.PricingComposeView;

public final class ItemOrderProductsOutOfStockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PricingComposeView cvPrice;

  @NonNull
  public final PricingComposeView cvTotalPrice;

  @NonNull
  public final ImageView ivProduct;

  /**
   * Nothing here links rbNotBuyIt and rbReplace; checking one does not uncheck the other through
   * this class.
   */
  @NonNull
  public final AppCompatRadioButton rbNotBuyIt;

  @NonNull
  public final AppCompatRadioButton rbReplace;

  @NonNull
  public final AppCompatTextView tvOffer;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvQuantityValue;

  /**
   * cvPrice and cvTotalPrice, the two radio buttons, and the three text views each share a type,
   * so a wrong argument order within any group still compiles.
   */
  public ItemOrderProductsOutOfStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull PricingComposeView cvPrice, @NonNull PricingComposeView cvTotalPrice,
      @NonNull ImageView ivProduct, @NonNull AppCompatRadioButton rbNotBuyIt,
      @NonNull AppCompatRadioButton rbReplace, @NonNull AppCompatTextView tvOffer,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvQuantityValue) {
    this.rootView = rootView;
    this.cvPrice = cvPrice;
    this.cvTotalPrice = cvTotalPrice;
    this.ivProduct = ivProduct;
    this.rbNotBuyIt = rbNotBuyIt;
    this.rbReplace = rbReplace;
    this.tvOffer = tvOffer;
    this.tvProductName = tvProductName;
    this.tvQuantityValue = tvQuantityValue;
  }

  /**
   * Returns the same rootView instance on every call.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
