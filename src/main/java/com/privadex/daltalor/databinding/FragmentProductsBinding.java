package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding for the products screen. It holds an app bar, a toolbar binding, nested content and
 * a category list.
 */
public final class FragmentProductsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Despite its name, this holds a nested ToolbarBinding, while appBar is the AppBarLayout view
   * itself.
   */
  @NonNull
  public final ToolbarBinding appbarLayout;

  @NonNull
  public final ContentProductsBinding childLayout;

  @NonNull
  public final RecyclerView rvCategories;

  public FragmentProductsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ToolbarBinding appbarLayout, @NonNull ContentProductsBinding childLayout,
      @NonNull RecyclerView rvCategories) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appbarLayout = appbarLayout;
    this.childLayout = childLayout;
    this.rvCategories = rvCategories;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
