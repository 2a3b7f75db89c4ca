package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * View binding for replacing a product. It shows one product's image, name, quantity and price, a
 * product list, picking fees, a total, and a button to save the choice.
 */
public final class FragmentReplaceProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btSaveChoice;

  /**
   * Both cvPrice and cvTotalPrice are PricingComposeViews that sit side by side in the
   * constructor, so they must not be swapped.
   */
  @NonNull
  public final PricingComposeView cvPrice;

  @NonNull
  public final PricingComposeView cvTotalPrice;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final ToolbarSecondLevelBinding toolbarProductReplacement;

  @NonNull
  public final AppCompatTextView tvPickingFees;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvQuantity;

  /**
   * References are stored in parameter order. Three text views and two pricing views share types,
   * so swapped arguments compile without any error and show the wrong values.
   */
  public FragmentReplaceProductBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btSaveChoice, @NonNull PricingComposeView cvPrice,
      @NonNull PricingComposeView cvTotalPrice, @NonNull ImageView ivProduct,
      @NonNull RecyclerView rvProducts,
      @NonNull ToolbarSecondLevelBinding toolbarProductReplacement,
      @NonNull AppCompatTextView tvPickingFees, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvQuantity) {
    this.rootView = rootView;
    this.btSaveChoice = btSaveChoice;
    this.cvPrice = cvPrice;
    this.cvTotalPrice = cvTotalPrice;
    this.ivProduct = ivProduct;
    this.rvProducts = rvProducts;
    this.toolbarProductReplacement = toolbarProductReplacement;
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
