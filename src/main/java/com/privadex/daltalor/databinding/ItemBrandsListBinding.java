package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Exposes only ivBrand, typed as RoundedImageView rather than the ImageView used in
 * ItemBrandsBinding.
 */
public final class ItemBrandsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBrand;

  public ItemBrandsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBrand) {
    this.rootView = rootView;
    this.ivBrand = ivBrand;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
