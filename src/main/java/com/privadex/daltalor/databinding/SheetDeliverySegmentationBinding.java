package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a NestedScrollView. onDemandDeliveryFee is a nested binding rather than a single
 * view, so its views are reached through that binding.
 */
public final class SheetDeliverySegmentationBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ItemDeliverySegmentationBinding onDemandDeliveryFee;

  @NonNull
  public final RecyclerView rvLists;

  public SheetDeliverySegmentationBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivClose, @NonNull ItemDeliverySegmentationBinding onDemandDeliveryFee,
      @NonNull RecyclerView rvLists) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.onDemandDeliveryFee = onDemandDeliveryFee;
    this.rvLists = rvLists;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
