package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * parentLayout is a separate field from rootView, though both are ConstraintLayout. The
 * constructor takes them as two arguments, so keep their order.
 */
public final class ItemBrandsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView tvBrandName;

  public ItemBrandsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBrand,
      @NonNull ConstraintLayout parentLayout, @NonNull AppCompatTextView tvBrandName) {
    this.rootView = rootView;
    this.ivBrand = ivBrand;
    this.parentLayout = parentLayout;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
