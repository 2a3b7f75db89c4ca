/*
 * Wraps a cart-badge layout whose only bound view is its ConstraintLayout root; it has no child
 * fields and no inflate method.
 */
package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CartBadgeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CartBadgeLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartBadgeLayoutBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. A non-null root that is
    // not a ConstraintLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CartBadgeLayoutBinding((ConstraintLayout) rootView);
  }
}
