/*
 * Binds a MaterialCardView row for a removed product, exposing two PricingComposeViews, a product
 * image and three text views. inflate builds the tree from
 * item_order_replacements_removed_products and passes it to bind. bind checks six child IDs in a
 * fixed order and builds the holder only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing ID. The fields are final, so each binding stays
 * tied to the tree it was built from.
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
 * The field set matches the out-of-stock replacement row minus tvReplacementCount, so a layout
 * shared by both would need the extra ID only for that other binding.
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
   * Constructor parameter order matches the argument order in bind; cvPrice and cvTotalPrice have
   * the same type, so keeping that order is what puts each view in the right field.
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

  @NonNull
  public static ItemOrderReplacementsRemovedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; attachToParent true triggers the manual addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_replacements_removed_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderReplacementsRemovedProductsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first null lookup; id is set just before each lookup so the
    // error path can name it, for example iv_product when cv_price and cv_total_price were found
    // but the image was not.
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

      // All six children resolved; the only failure left is a root that is not a MaterialCardView,
      // which throws a ClassCastException.
      return new ItemOrderReplacementsRemovedProductsBinding((MaterialCardView) rootView, cvPrice,
          cvTotalPrice, ivProduct, tvPickingFees, tvProductName, tvQuantity);
    }
    // getResourceName turns the failing integer ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
