/*
 * Binds an order product row whose ConstraintLayout root holds two pricing views, a product image
 * and six text views covering offer, picked quantity, picking fees, name and quantity. inflate
 * builds the row from item_show_order_products and delegates to bind. bind looks up the nine
 * children in a fixed order and either constructs the binding or throws with the resource name of
 * the first child it could not find. The replacement row binding shares several of these ids but
 * reads its own layout, so each layout must define its own full set.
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

public final class ItemShowOrderProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PricingComposeView cvPrice;

  @NonNull
  public final PricingComposeView cvTotalPrice;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final AppCompatTextView tvOffer;

  @NonNull
  public final AppCompatTextView tvPickedQuantity;

  @NonNull
  public final AppCompatTextView tvPickedQuantityTxt;

  @NonNull
  public final AppCompatTextView tvPickingFees;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvQuantity;

  /**
   * Six parameters are AppCompatTextViews and two are PricingComposeViews, so the order here and
   * in the call in bind has to match exactly; swapping two of the same type compiles but binds the
   * wrong view to each field.
   */
  public ItemShowOrderProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PricingComposeView cvPrice, @NonNull PricingComposeView cvTotalPrice,
      @NonNull ImageView ivProduct, @NonNull AppCompatTextView tvOffer,
      @NonNull AppCompatTextView tvPickedQuantity, @NonNull AppCompatTextView tvPickedQuantityTxt,
      @NonNull AppCompatTextView tvPickingFees, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvQuantity) {
    this.rootView = rootView;
    this.cvPrice = cvPrice;
    this.cvTotalPrice = cvTotalPrice;
    this.ivProduct = ivProduct;
    this.tvOffer = tvOffer;
    this.tvPickedQuantity = tvPickedQuantity;
    this.tvPickedQuantityTxt = tvPickedQuantityTxt;
    this.tvPickingFees = tvPickingFees;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The inflater returns the row's own root because attachToRoot is false; with attachToParent
   * true the root is added to parent afterwards, which fails with NullPointerException if parent
   * is null.
   */
  @NonNull
  public static ItemShowOrderProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_show_order_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root holding all nine ids; a view of another class under one of
   * them fails with ClassCastException at the assignment, since the lookup's return type is
   * generic.
   */
  @NonNull
  public static ItemShowOrderProductsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out on a null keeps the failing id: with
    // tv_picked_quantity present but tv_picked_quantity_txt absent, the sixth lookup breaks out
    // and id names tv_picked_quantity_txt.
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

      id = R.id.tv_offer;
      AppCompatTextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tv_picked_quantity;
      AppCompatTextView tvPickedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvPickedQuantity == null) {
        break missingId;
      }

      id = R.id.tv_picked_quantity_txt;
      AppCompatTextView tvPickedQuantityTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPickedQuantityTxt == null) {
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

      // All nine lookups have succeeded here; the cast then requires the root to be a
      // ConstraintLayout.
      return new ItemShowOrderProductsBinding((ConstraintLayout) rootView, cvPrice, cvTotalPrice,
          ivProduct, tvOffer, tvPickedQuantity, tvPickedQuantityTxt, tvPickingFees, tvProductName,
          tvQuantity);
    }
    // The failing id is converted to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
