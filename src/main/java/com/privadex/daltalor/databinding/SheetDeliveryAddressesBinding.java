package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the address sheet. The list, the empty-state layout and the progress layout are separate
 * views, so callers decide which of them shows.
 */
public final class SheetDeliveryAddressesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout lcEmptyState;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final AppCompatTextView tvAddNewAddress;

  public SheetDeliveryAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout lcEmptyState,
      @NonNull ConstraintLayout progressLayout, @NonNull RecyclerView rvAddress,
      @NonNull AppCompatTextView tvAddNewAddress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lcEmptyState = lcEmptyState;
    this.progressLayout = progressLayout;
    this.rvAddress = rvAddress;
    this.tvAddNewAddress = tvAddNewAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
