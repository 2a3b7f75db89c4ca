package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemProductImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivProduct;

  @NonNull
  public final ConstraintLayout parent;

  /**
   * rootView and parent are both ConstraintLayout. Nothing here checks whether they differ, and a
   * swapped order compiles.
   */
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
}
