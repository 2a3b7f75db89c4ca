package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentOffersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Despite its name, this is the toolbar binding, not a layout view.
   */
  @NonNull
  public final ToolbarBinding offersLayout;

  @NonNull
  public final RecyclerView rvOffers;

  /**
   * The refresh indicator keeps spinning until setRefreshing(false) is called. Every load path,
   * including failures, has to clear it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  public FragmentOffersBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding offersLayout,
      @NonNull RecyclerView rvOffers, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.offersLayout = offersLayout;
    this.rvOffers = rvOffers;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
