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
 * Same fields as ItemProductsGridBinding, including both viewHorizontal and viewVertical. It is a
 * separate type, so a value of one cannot be passed where the other is expected.
 */
public final class ItemProductsGroupBinding implements ViewBinding {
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
   * Ten of the fourteen arguments after rootView are ImageView or AppCompatTextView in a fixed
   * order. A swapped pair such as ivMinus and ivPlus is accepted silently and binds the wrong
   * view.
   */
  public ItemProductsGroupBinding(@NonNull ConstraintLayout rootView,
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
