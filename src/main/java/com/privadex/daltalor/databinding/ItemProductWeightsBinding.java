package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the three views of a weight row. All fields are final and non-null, so they are fixed once
 * the constructor runs.
 */
public final class ItemProductWeightsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final AppCompatTextView tvWeightName;

  public ItemProductWeightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected, @NonNull AppCompatTextView tvWeightName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvWeightName = tvWeightName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
