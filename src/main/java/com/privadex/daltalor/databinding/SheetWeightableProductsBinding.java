package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the weightable-products sheet, rooted at a ConstraintLayout. All fields are
 * final and set only by the constructor.
 */
public final class SheetWeightableProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvProductWeights;

  @NonNull
  public final AppCompatTextView tvClearFromCart;

  /**
   * Declared as plain View, so only View-level calls apply to it.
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
}
