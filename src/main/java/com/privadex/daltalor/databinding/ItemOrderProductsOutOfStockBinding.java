/*
 * Binds an out-of-stock product row under a ConstraintLayout root, exposing two
 * PricingComposeViews, a product image, two radio buttons and three text views. inflate builds the
 * tree from item_order_products_out_of_stock and passes it to bind. bind resolves eight children
 * in a fixed order and returns a holder only when every one is found; the first null ends the
 * search and raises a NullPointerException carrying that ID's resource name. Callers read and
 * update the row through the final fields afterwards.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the single view
 * tree it was built from; rebinding a recycled row means updating these views, not swapping them.
 */
public final class ItemOrderProductsOutOfStockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PricingComposeView cvPrice;

  @NonNull
  public final PricingComposeView cvTotalPrice;

  @NonNull
  public final ImageView ivProduct;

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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductsOutOfStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root proper layout parameters without attaching it; the
    // attach below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_products_out_of_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductsOutOfStockBinding bind(@NonNull View rootView) {
    // Lookups run cv_price, cv_total_price, iv_product, rb_not_buy_it, rb_replace, tv_offer,
    // tv_product_name, tv_quantity_value; if only tv_offer and tv_quantity_value are absent, the
    // exception names tv_offer, since the block exits at the first miss.
    int id;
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

      // rbNotBuyIt and rbReplace are looked up as two independent views; nothing here groups them
      // or sets which one is checked, so any exclusive selection comes from the layout or the
      // caller.
      id = R.id.rb_not_buy_it;
      AppCompatRadioButton rbNotBuyIt = ViewBindings.findChildViewById(rootView, id);
      if (rbNotBuyIt == null) {
        break missingId;
      }

      id = R.id.rb_replace;
      AppCompatRadioButton rbReplace = ViewBindings.findChildViewById(rootView, id);
      if (rbReplace == null) {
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

      id = R.id.tv_quantity_value;
      AppCompatTextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityValue == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the eight resolved children are passed in the
      // same order the constructor declares them.
      return new ItemOrderProductsOutOfStockBinding((ConstraintLayout) rootView, cvPrice,
          cvTotalPrice, ivProduct, rbNotBuyIt, rbReplace, tvOffer, tvProductName, tvQuantityValue);
    }
    // id still holds the ID of the lookup that broke out, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
