/*
 * Binds a replacement row under a LinearLayout root showing an original product and its
 * replacement side by side in fields: three PricingComposeViews, two product images and five text
 * views. inflate creates the tree from item_order_replacements and hands it to bind. bind checks
 * ten child IDs in a fixed order, building the holder only when all are found and otherwise
 * throwing with the name of the first missing ID. The paired fields (cvPrice and cvReplacedPrice,
 * ivProduct and ivReplacedProduct, tvPickingFees and tvReplacedPickingFees, tvProductName and
 * tvReplacedProductName) each point at distinct views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

/**
 * The root is a LinearLayout, unlike the ConstraintLayout and MaterialCardView roots of other item
 * bindings, so getRoot returns a LinearLayout here.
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
   * Parameter order must match the argument order in bind; swapping two same-typed parameters,
   * such as the three PricingComposeViews, would still compile but store views in the wrong
   * fields.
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderReplacementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the separate addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_replacements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderReplacementsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the ten lookups, so after a break it identifies the exact
    // child that failed, for example tv_replaced_picking_fees when the nine before it were all
    // present.
    missingId: {
      id = R.id.cv_price;
      PricingComposeView cvPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvPrice == null) {
        break missingId;
      }

      // cv_replaced_price has its own ID, separate from cv_price, so both lookups must succeed;
      // one PricingComposeView cannot satisfy both fields.
      id = R.id.cv_replaced_price;
      PricingComposeView cvReplacedPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvReplacedPrice == null) {
        break missingId;
      }

      id = R.id.cv_total_price;
      PricingComposeView cvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalPrice == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_replaced_product;
      ImageView ivReplacedProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivReplacedProduct == null) {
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

      id = R.id.tv_quantity;
      AppCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_replaced_picking_fees;
      AppCompatTextView tvReplacedPickingFees = ViewBindings.findChildViewById(rootView, id);
      if (tvReplacedPickingFees == null) {
        break missingId;
      }

      id = R.id.tv_replaced_product_name;
      AppCompatTextView tvReplacedProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplacedProductName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the ten children follow the constructor's
      // parameter order.
      return new ItemOrderReplacementsBinding((LinearLayout) rootView, cvPrice, cvReplacedPrice,
          cvTotalPrice, ivProduct, ivReplacedProduct, tvPickingFees, tvProductName, tvQuantity,
          tvReplacedPickingFees, tvReplacedProductName);
    }
    // getResourceName maps the failing ID to its package:type/entry name, which becomes the tail
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
