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
 * Holds the views of a product tile. It has the same fields, in the same order, as
 * ItemProductsGroupBinding, so code that fills one can fill the other field by field.
 * ItemProductsLinearBinding lacks only viewVertical.
 */
public final class ItemProductsGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PricingComposeView cvPrice;

  @NonNull
  public final ImageView imgCpy;

  @NonNull
  public final ImageView ivAddProductToList;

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
  public final AppCompatTextView tvProductName;

  @NonNull
  public final View viewHorizontal;

  @NonNull
  public final View viewVertical;

  /**
   * Arguments are positional and many share a type. Swapping two ImageView or AppCompatTextView
   * arguments is still accepted by Java but wires the wrong view.
   */
  public ItemProductsGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull PricingComposeView cvPrice, @NonNull ImageView imgCpy,
      @NonNull ImageView ivAddProductToList, @NonNull ImageView ivLove, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull ImageView ivProduct, @NonNull LinearLayout layoutCart,
      @NonNull AppCompatTextView tvAddToCart, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvOffer, @NonNull AppCompatTextView tvProductName,
      @NonNull View viewHorizontal, @NonNull View viewVertical) {
    this.rootView = rootView;
    this.cvPrice = cvPrice;
    this.imgCpy = imgCpy;
    this.ivAddProductToList = ivAddProductToList;
    this.ivLove = ivLove;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivProduct = ivProduct;
    this.layoutCart = layoutCart;
    this.tvAddToCart = tvAddToCart;
    this.tvAmount = tvAmount;
    this.tvOffer = tvOffer;
    this.tvProductName = tvProductName;
    this.viewHorizontal = viewHorizontal;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
