package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentListsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is an included empty-state binding, not a view. It and rvLists are separate views, so the
   * caller decides which one is visible.
   */
  @NonNull
  public final EmptyLayoutBinding emptyLists;

  /**
   * Shows no rows until an adapter is set on it.
   */
  @NonNull
  public final RecyclerView rvLists;

  @NonNull
  public final ToolbarSecondLevelBinding toolbarLists;

  public FragmentListsBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayoutBinding emptyLists, @NonNull RecyclerView rvLists,
      @NonNull ToolbarSecondLevelBinding toolbarLists) {
    this.rootView = rootView;
    this.emptyLists = emptyLists;
    this.rvLists = rvLists;
    this.toolbarLists = toolbarLists;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
