/*
 * Binds a grouped product card to its fourteen child views under a ConstraintLayout root: one
 * pricing view, six image views, a cart LinearLayout, four text views and two plain views. inflate
 * creates the card from item_products_group and delegates to bind, which resolves the ids one
 * after another and either constructs the binding or throws with the resource name of the first id
 * it did not find. The set of ids and their lookup order match the grid card binding, but this
 * class reads its own layout, so each layout must define all fourteen ids.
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
   * bind passes the views positionally; with six ImageView and four text view parameters,
   * reordering either this signature or that call without the other would still compile but swap
   * views between fields.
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

  /**
   * The inflater gets attachToRoot false, so the card's own root is returned and parent only
   * shapes its layout parameters; when attachToParent is true the root is added by hand, which
   * needs parent to be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ItemProductsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_products_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root holding every id below. Each lookup result is checked against
   * its declared type at the assignment, so an id bound to a view of another class throws
   * ClassCastException there instead of breaking out.
   */
  @NonNull
  public static ItemProductsGroupBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on the first null lookup skips the remaining ones, and because id
    // was set just before that lookup it names the missing view; if only view_vertical is absent,
    // all thirteen earlier lookups succeed and id ends as R.id.view_vertical.
    missingId: {
      id = R.id.cv_price;
      PricingComposeView cvPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvPrice == null) {
        break missingId;
      }

      id = R.id.img_cpy;
      ImageView imgCpy = ViewBindings.findChildViewById(rootView, id);
      if (imgCpy == null) {
        break missingId;
      }

      id = R.id.iv_add_product_to_list;
      ImageView ivAddProductToList = ViewBindings.findChildViewById(rootView, id);
      if (ivAddProductToList == null) {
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

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.view_horizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      id = R.id.view_vertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // Only reached after every lookup found its view; the root cast fails with
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ItemProductsGroupBinding((ConstraintLayout) rootView, cvPrice, imgCpy,
          ivAddProductToList, ivLove, ivMinus, ivPlus, ivProduct, layoutCart, tvAddToCart, tvAmount,
          tvOffer, tvProductName, viewHorizontal, viewVertical);
    }
    // The numeric id is converted into its full resource name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
