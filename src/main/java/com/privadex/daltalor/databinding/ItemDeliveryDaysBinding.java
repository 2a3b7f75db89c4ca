package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one delivery day cell: the day name and date texts, plus an inner parentLayout stored
 * apart from rootView.
 */
public final class ItemDeliveryDaysBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDayName;

  public ItemDeliveryDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDayName) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.tvDate = tvDate;
    this.tvDayName = tvDayName;
  }

  /**
   * Returns the constructor's rootView, not parentLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
