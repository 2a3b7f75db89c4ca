/*
 * Binds the product-sorting sheet, a ConstraintLayout root, to an apply button, a reset text, a
 * dismiss view, and five image views with five matching text views for alphabetical order, highest
 * price, lowest price, most popular and new products. inflate creates the tree from
 * R.layout.sheet_sorting_products and passes it to bind, which resolves all thirteen children by
 * id and throws at the first one absent. The binding holds no selection state; which option is
 * chosen and how the views show it is up to the code that reads these fields.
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

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class SheetSortingProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btApply;

  @NonNull
  public final ImageView ivAlphabeticalOrder;

  /**
   * ivHighest and ivLowest lack the Price suffix that tvHighestPrice and tvLowestPrice carry;
   * their ids in bind follow the same names.
   */
  @NonNull
  public final ImageView ivHighest;

  @NonNull
  public final ImageView ivLowest;

  @NonNull
  public final ImageView ivMostPopular;

  @NonNull
  public final ImageView ivNewProducts;

  @NonNull
  public final AppCompatTextView tvAlphabeticalOrder;

  @NonNull
  public final AppCompatTextView tvHighestPrice;

  @NonNull
  public final AppCompatTextView tvLowestPrice;

  @NonNull
  public final AppCompatTextView tvMostPopular;

  @NonNull
  public final AppCompatTextView tvNewProducts;

  @NonNull
  public final AppCompatTextView tvReset;

  /**
   * Held as a plain View, so the layout may use any view class for view_dismiss.
   */
  @NonNull
  public final View viewDismiss;

  /**
   * Arguments are positional and many share a type (five ImageView, six AppCompatTextView), so two
   * swapped arguments of the same type still compile; bind passes them in field order.
   */
  public SheetSortingProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btApply, @NonNull ImageView ivAlphabeticalOrder,
      @NonNull ImageView ivHighest, @NonNull ImageView ivLowest, @NonNull ImageView ivMostPopular,
      @NonNull ImageView ivNewProducts, @NonNull AppCompatTextView tvAlphabeticalOrder,
      @NonNull AppCompatTextView tvHighestPrice, @NonNull AppCompatTextView tvLowestPrice,
      @NonNull AppCompatTextView tvMostPopular, @NonNull AppCompatTextView tvNewProducts,
      @NonNull AppCompatTextView tvReset, @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.ivAlphabeticalOrder = ivAlphabeticalOrder;
    this.ivHighest = ivHighest;
    this.ivLowest = ivLowest;
    this.ivMostPopular = ivMostPopular;
    this.ivNewProducts = ivNewProducts;
    this.tvAlphabeticalOrder = tvAlphabeticalOrder;
    this.tvHighestPrice = tvHighestPrice;
    this.tvLowestPrice = tvLowestPrice;
    this.tvMostPopular = tvMostPopular;
    this.tvNewProducts = tvNewProducts;
    this.tvReset = tvReset;
    this.viewDismiss = viewDismiss;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetSortingProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the root is added to parent only in the next step, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.sheet_sorting_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static SheetSortingProductsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order; the first null breaks to the throw, so views after it are
    // not searched.
    missingId: {
      id = R.id.bt_apply;
      MaterialButton btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.iv_alphabetical_order;
      ImageView ivAlphabeticalOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivAlphabeticalOrder == null) {
        break missingId;
      }

      id = R.id.iv_highest;
      ImageView ivHighest = ViewBindings.findChildViewById(rootView, id);
      if (ivHighest == null) {
        break missingId;
      }

      id = R.id.iv_lowest;
      ImageView ivLowest = ViewBindings.findChildViewById(rootView, id);
      if (ivLowest == null) {
        break missingId;
      }

      id = R.id.iv_most_popular;
      ImageView ivMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (ivMostPopular == null) {
        break missingId;
      }

      id = R.id.iv_new_products;
      ImageView ivNewProducts = ViewBindings.findChildViewById(rootView, id);
      if (ivNewProducts == null) {
        break missingId;
      }

      id = R.id.tv_alphabetical_order;
      AppCompatTextView tvAlphabeticalOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphabeticalOrder == null) {
        break missingId;
      }

      id = R.id.tv_highest_price;
      AppCompatTextView tvHighestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestPrice == null) {
        break missingId;
      }

      id = R.id.tv_lowest_price;
      AppCompatTextView tvLowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestPrice == null) {
        break missingId;
      }

      id = R.id.tv_most_popular;
      AppCompatTextView tvMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvMostPopular == null) {
        break missingId;
      }

      id = R.id.tv_new_products;
      AppCompatTextView tvNewProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvNewProducts == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.view_dismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return views; the cast requires a ConstraintLayout
      // root.
      return new SheetSortingProductsBinding((ConstraintLayout) rootView, btApply,
          ivAlphabeticalOrder, ivHighest, ivLowest, ivMostPopular, ivNewProducts,
          tvAlphabeticalOrder, tvHighestPrice, tvLowestPrice, tvMostPopular, tvNewProducts, tvReset,
          viewDismiss);
    }
    // For example, if only tv_reset is missing, eleven lookups succeed, the twelfth breaks with id
    // equal to R.id.tv_reset, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception rather than a null result, so a returned binding always has every
    // field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
