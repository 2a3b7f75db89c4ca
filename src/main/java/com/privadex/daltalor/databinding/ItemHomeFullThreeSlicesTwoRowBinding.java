package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Home section with a title, a "more" text and rvSlicesCategories. It has the same three views as
 * ItemHomeSlicesBinding but no inflate method of its own.
 */
public final class ItemHomeFullThreeSlicesTwoRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSlicesCategories;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemHomeFullThreeSlicesTwoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSlicesCategories, @NonNull AppCompatTextView tvMore,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvSlicesCategories = rvSlicesCategories;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
