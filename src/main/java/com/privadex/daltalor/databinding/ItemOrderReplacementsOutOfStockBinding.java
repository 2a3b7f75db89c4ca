/*
 * Binds a MaterialCardView row for an out-of-stock product within a replacement flow, exposing two
 * PricingComposeViews, a product image and four text views. inflate builds the tree from
 * item_order_replacements_out_of_stock and delegates to bind. bind looks up seven children in a
 * fixed order and returns a holder only when all exist; the first absent ID stops the search and
 * is reported in a NullPointerException. Callers then reach the row's views through the final
 * fields.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

/**
 * The fields mirror the removed-products row with one extra text view, tvReplacementCount, so the
 * two bindings are not interchangeable even though most IDs match.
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
   * The argument order in bind must match these parameters; cvPrice and cvTotalPrice share a type,
   * so a swap would compile but display values in the wrong place.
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

  @NonNull
  public static ItemOrderReplacementsOutOfStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it gets layout parameters from parent; the attach below
    // dereferences parent, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_replacements_out_of_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderReplacementsOutOfStockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cv_price, cv_total_price, iv_product, tv_picking_fees, tv_product_name,
    // tv_quantity, tv_replacement_count; with only tv_quantity missing, the first five succeed and
    // the exception names tv_quantity.
    missingId: {
      id = R.id.cv_price;
      PricingComposeView cvPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvPrice == null) {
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

      // tv_replacement_count is checked last, so a layout lacking it fails only after the six
      // earlier children resolve.
      id = R.id.tv_replacement_count;
      AppCompatTextView tvReplacementCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplacementCount == null) {
        break missingId;
      }

      // The cast needs a MaterialCardView root; a layout with any other root type throws a
      // ClassCastException here.
      return new ItemOrderReplacementsOutOfStockBinding((MaterialCardView) rootView, cvPrice,
          cvTotalPrice, ivProduct, tvPickingFees, tvProductName, tvQuantity, tvReplacementCount);
    }
    // id still names the lookup that broke out, and getResourceName converts it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
