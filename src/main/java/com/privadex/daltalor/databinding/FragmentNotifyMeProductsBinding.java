package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentNotifyMeProductsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is an included error layout binding. Its root and rvProducts are distinct views, so the
   * caller decides which one is visible.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final ToolbarSecondLevelBinding notifyMeToolbar;

  /**
   * Stays empty until an adapter is attached.
   */
  @NonNull
  public final RecyclerView rvProducts;

  public FragmentNotifyMeProductsBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorLayoutBinding errorLayout, @NonNull ToolbarSecondLevelBinding notifyMeToolbar,
      @NonNull RecyclerView rvProducts) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.notifyMeToolbar = notifyMeToolbar;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
