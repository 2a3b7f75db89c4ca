/*
 * Binds the weightable-products sheet, a ConstraintLayout root, to a RecyclerView of product
 * weights, a clear-from-cart text and a dismiss view. inflate creates the tree from
 * R.layout.sheet_weightable_products and calls bind, which finds the three children by id and
 * throws on the first one missing.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class SheetWeightableProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvProductWeights;

  @NonNull
  public final AppCompatTextView tvClearFromCart;

  /**
   * A plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewDismiss;

  public SheetWeightableProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProductWeights, @NonNull AppCompatTextView tvClearFromCart,
      @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.rvProductWeights = rvProductWeights;
    this.tvClearFromCart = tvClearFromCart;
    this.viewDismiss = viewDismiss;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetWeightableProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent then adds the root to parent, which must
    // therefore be non-null.
    View root = inflater.inflate(R.layout.sheet_weightable_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetWeightableProductsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out to the throw with id still holding the id just tried.
    missingId: {
      id = R.id.rv_product_weights;
      RecyclerView rvProductWeights = ViewBindings.findChildViewById(rootView, id);
      if (rvProductWeights == null) {
        break missingId;
      }

      id = R.id.tv_clear_from_cart;
      AppCompatTextView tvClearFromCart = ViewBindings.findChildViewById(rootView, id);
      if (tvClearFromCart == null) {
        break missingId;
      }

      id = R.id.view_dismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires a ConstraintLayout root.
      return new SheetWeightableProductsBinding((ConstraintLayout) rootView, rvProductWeights,
          tvClearFromCart, viewDismiss);
    }
    // If only tv_clear_from_cart is absent, rv_product_weights is found first, the second lookup
    // breaks, and the message names tv_clear_from_cart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
