package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Fields are final and public, so callers read views directly and can never replace one after
 * construction.
 */
public final class ItemMainSubCategoriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivSubCategory;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemMainSubCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivSubCategory, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivSubCategory = ivSubCategory;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout as a plain View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
