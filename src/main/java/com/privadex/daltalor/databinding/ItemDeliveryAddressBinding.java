package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the views of one delivery address row so callers skip repeated
 * lookups. Every field is final and set once in the constructor.
 */
public final class ItemDeliveryAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final AppCompatTextView tvAddressDescription;

  @NonNull
  public final AppCompatTextView tvAddressName;

  public ItemDeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddress, @NonNull ImageView ivSelected,
      @NonNull AppCompatTextView tvAddressDescription, @NonNull AppCompatTextView tvAddressName) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivSelected = ivSelected;
    this.tvAddressDescription = tvAddressDescription;
    this.tvAddressName = tvAddressName;
  }

  /**
   * Returns the ConstraintLayout given to the constructor; the binding never swaps its root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
