package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentMainCategoriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the binding of an included toolbar layout, not a view. Its own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding appbarLayout;

  /**
   * Shows no categories until an adapter is attached.
   */
  @NonNull
  public final RecyclerView rvMainCategories;

  public FragmentMainCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding appbarLayout, @NonNull RecyclerView rvMainCategories) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.rvMainCategories = rvMainCategories;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
