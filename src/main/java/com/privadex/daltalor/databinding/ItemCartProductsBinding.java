/*
 * Binds item_cart_products, a ConstraintLayout row with two PricingComposeViews, five ImageViews,
 * a LinearLayout and five AppCompatTextViews. inflate creates the row and calls bind. bind looks
 * up the thirteen children in a fixed order and constructs the holder only if every one is found;
 * otherwise it throws a NullPointerException naming the first absent id. The holder exposes views
 * only, so all content and listeners are set by the code that uses it.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

public final class ItemCartProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both pricing fields share the PricingComposeView type, so only their ids, cv_price and
   * cv_total_item_pricing, tell them apart during binding.
   */
  @NonNull
  public final PricingComposeView cvPrice;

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
   * Arguments are taken in the order bind resolves them; swapping two arguments of the same type,
   * such as ivMinus and ivPlus, would compile and wire the fields to the wrong views.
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

  @NonNull
  public static ItemCartProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; the root joins parent only through the explicit addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cart_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartProductsBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name the failing id.
    int id;
    // Any null result breaks out of this block; with thirteen lookups, a missing tv_product_name
    // is detected only after the other twelve have succeeded.
    missingId: {
      id = R.id.cv_price;
      // The assignment casts the generic result, so a view of another class under cv_price throws
      // ClassCastException instead of breaking out.
      PricingComposeView cvPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvPrice == null) {
        break missingId;
      }

      id = R.id.cv_total_item_pricing;
      PricingComposeView cvTotalItemPricing = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalItemPricing == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      // layoutCart is typed LinearLayout, so the id layout_cart must name a LinearLayout or a
      // subclass for binding to succeed.
      id = R.id.layout_cart;
      LinearLayout layoutCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCart == null) {
        break missingId;
      }

      id = R.id.tv_add_to_cart;
      AppCompatTextView tvAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCart == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      AppCompatTextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tv_picking_fees;
      AppCompatTextView tvPickingFees = ViewBindings.findChildViewById(rootView, id);
      if (tvPickingFees == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached only with all thirteen views present; the cast requires a ConstraintLayout root.
      return new ItemCartProductsBinding((ConstraintLayout) rootView, cvPrice, cvTotalItemPricing,
          ivDelete, ivLove, ivMinus, ivPlus, ivProduct, layoutCart, tvAddToCart, tvAmount, tvOffer,
          tvPickingFees, tvProductName);
    }
    // getResourceName converts the stored integer id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
