/*
 * Binds an out-of-stock product row under a ConstraintLayout root, exposing two
 * PricingComposeViews, two image views (ivLove and ivProduct) and four text views. inflate builds
 * the tree from item_out_of_stock_products and delegates to bind. bind resolves eight children in
 * a fixed order and returns a holder only when all of them exist; the first missing one ends the
 * search and its resource name is thrown in a NullPointerException. The final fields then give
 * callers direct access to each view.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

/**
 * The field set differs from the order-products out-of-stock row, with ivLove and two quantity
 * texts here instead of radio buttons, so the two bindings cannot share a layout without all IDs
 * from both.
 */
public final class ItemOutOfStockProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PricingComposeView cvPrice;

  @NonNull
  public final PricingComposeView cvTotalPrice;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final AppCompatTextView tvOffer;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvQuantityTxt;

  /**
   * Constructor parameters follow the argument order in bind; several share a type, such as the
   * two PricingComposeViews and the two ImageViews, so a swap would compile but misplace views.
   */
  public ItemOutOfStockProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PricingComposeView cvPrice, @NonNull PricingComposeView cvTotalPrice,
      @NonNull ImageView ivLove, @NonNull ImageView ivProduct, @NonNull AppCompatTextView tvOffer,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvQuantity,
      @NonNull AppCompatTextView tvQuantityTxt) {
    this.rootView = rootView;
    this.cvPrice = cvPrice;
    this.cvTotalPrice = cvTotalPrice;
    this.ivLove = ivLove;
    this.ivProduct = ivProduct;
    this.tvOffer = tvOffer;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvQuantityTxt = tvQuantityTxt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutOfStockProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent supplies only layout parameters; the following
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_out_of_stock_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutOfStockProductsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cv_price, cv_total_price, iv_love, iv_product, tv_offer, tv_product_name,
    // tv_quantity, tv_quantity_txt; with tv_quantity present and tv_quantity_txt absent, seven
    // lookups succeed before the break and the message names tv_quantity_txt.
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

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      AppCompatTextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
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

      // tv_quantity_txt and tv_quantity are separate IDs, so each field gets its own view and
      // neither lookup can satisfy the other.
      id = R.id.tv_quantity_txt;
      AppCompatTextView tvQuantityTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityTxt == null) {
        break missingId;
      }

      // A non-ConstraintLayout root makes this cast throw a ClassCastException after all eight
      // children were found.
      return new ItemOutOfStockProductsBinding((ConstraintLayout) rootView, cvPrice, cvTotalPrice,
          ivLove, ivProduct, tvOffer, tvProductName, tvQuantity, tvQuantityTxt);
    }
    // getResourceName turns the stored integer ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
