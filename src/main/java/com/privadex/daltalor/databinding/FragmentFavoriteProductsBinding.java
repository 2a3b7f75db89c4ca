package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Bindings for the favorite products screen. The empty-state layout and the list are separate
 * views, so showing one does not hide the other.
 */
public final class FragmentFavoriteProductsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included empty-state layout.
   */
  @NonNull
  public final EmptyLayoutBinding emptyFavorites;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final ToolbarSecondLevelBinding toolbarProfile;

  public FragmentFavoriteProductsBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayoutBinding emptyFavorites, @NonNull RecyclerView rvProducts,
      @NonNull ToolbarSecondLevelBinding toolbarProfile) {
    this.rootView = rootView;
    this.emptyFavorites = emptyFavorites;
    this.rvProducts = rvProducts;
    this.toolbarProfile = toolbarProfile;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
