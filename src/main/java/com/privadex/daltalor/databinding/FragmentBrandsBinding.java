package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The type Fragment brands binding.
 */
public final class FragmentBrandsBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots nearby, this root is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Rv brands list.
   */
  @NonNull
  public final RecyclerView rvBrandsList;

  /**
   * The Swipe to refresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * The Toolbar home.
   */
  @NonNull
  public final ToolbarBinding toolbarHome;

  /**
   * The Tv no data.
   */
  @NonNull
  public final TextView tvNoData;

  /**
   * References are stored unchecked. tvNoData and rvBrandsList are independent views, and nothing
   * here keeps their visibility in step.
   */
  public FragmentBrandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBrandsList, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull ToolbarBinding toolbarHome, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvBrandsList = rvBrandsList;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbarHome = toolbarHome;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
