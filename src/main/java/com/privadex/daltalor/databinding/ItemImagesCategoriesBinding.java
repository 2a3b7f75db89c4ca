package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of one category image row. The constructor only stores the references it is
 * given and looks nothing up.
 */
public final class ItemImagesCategoriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivCategory;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view;

  public ItemImagesCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivCategory, @NonNull AppCompatTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Always returns the stored rootView. Read the field instead when the ConstraintLayout type is
   * needed.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
