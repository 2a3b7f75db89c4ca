package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Bindings for the delivery time screen. rvDays and rvTime are separate RecyclerViews, and each
 * needs its own adapter and layout manager.
 */
public final class FragmentDeliveryTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btSaveDeliveryTime;

  /**
   * This is a nested binding for the included toolbar, not a View.
   */
  @NonNull
  public final ToolbarSecondLevelBinding checkoutToolbar;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final RecyclerView rvTime;

  public FragmentDeliveryTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btSaveDeliveryTime,
      @NonNull ToolbarSecondLevelBinding checkoutToolbar, @NonNull RecyclerView rvDays,
      @NonNull RecyclerView rvTime) {
    this.rootView = rootView;
    this.btSaveDeliveryTime = btSaveDeliveryTime;
    this.checkoutToolbar = checkoutToolbar;
    this.rvDays = rvDays;
    this.rvTime = rvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
