/*
 * Binds a product image item from a view the caller has already inflated, since bind is the only
 * factory offered; it resolves a RoundedImageView (ivProduct) and a ConstraintLayout stored in the
 * field parent, throwing a NullPointerException that names whichever ID is absent first.
 */
package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.privadex.daltalor.R;

public final class ItemProductImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivProduct;

  @NonNull
  public final ConstraintLayout parent;

  public ItemProductImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivProduct, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.parent = parent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The caller must pass a view whose root is a ConstraintLayout containing both IDs; nothing is
   * inflated or attached here.
   */
  @NonNull
  public static ItemProductImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_product;
      RoundedImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      // The field parent is a ConstraintLayout found by its own ID lookup rather than taken from
      // rootView, so the layout must carry a view with the ID parent.
      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the passed view must be one, or this throws a
      // ClassCastException.
      return new ItemProductImagesBinding((ConstraintLayout) rootView, ivProduct, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
