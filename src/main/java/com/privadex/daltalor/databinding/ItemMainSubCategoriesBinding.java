/*
 * Binds a sub-category item laid out in a ConstraintLayout with a RoundedImageView (ivSubCategory)
 * and a title text (tvTitle). inflate builds the view from item_main_sub_categories and delegates
 * to bind. bind looks up both children and builds the holder only when both exist, throwing
 * otherwise. The holder keeps direct references, so repeated field access avoids repeated ID
 * searches.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.privadex.daltalor.R;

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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSubCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent shape the layout parameters; attachToParent true
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_main_sub_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSubCategoriesBinding bind(@NonNull View rootView) {
    // iv_sub_category is checked before tv_title; if both are absent, the exception reports
    // iv_sub_category because the block exits at the first null.
    int id;
    missingId: {
      id = R.id.iv_sub_category;
      RoundedImageView ivSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivSubCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type throws
      // a ClassCastException here.
      return new ItemMainSubCategoriesBinding((ConstraintLayout) rootView, ivSubCategory, tvTitle);
    }
    // Reached only through a break, so id always names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
