/*
 * Wraps an inflated out-of-stock dialog view rooted at a ConstraintLayout; no children are looked
 * up, so getRoot() is the only view the binding offers.
 */
package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogCartOutOfStockProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogCartOutOfStockProductsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartOutOfStockProductsBinding bind(@NonNull View rootView) {
    // Null input throws a NullPointerException naming rootView, and a root of any other view type
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DialogCartOutOfStockProductsBinding((ConstraintLayout) rootView);
  }
}
