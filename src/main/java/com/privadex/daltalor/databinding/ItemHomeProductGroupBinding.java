package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Home product group section: a layoutFlashTime LinearLayout, the rvProductsGroup RecyclerView and
 * six AppCompatTextView fields. All of them are final and set once in the constructor.
 */
public final class ItemHomeProductGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutFlashTime;

  @NonNull
  public final RecyclerView rvProductsGroup;

  @NonNull
  public final AppCompatTextView tvDays;

  @NonNull
  public final AppCompatTextView tvHours;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvSeconds;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemHomeProductGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutFlashTime, @NonNull RecyclerView rvProductsGroup,
      @NonNull AppCompatTextView tvDays, @NonNull AppCompatTextView tvEndsInTxt,
      @NonNull AppCompatTextView tvHours, @NonNull AppCompatTextView tvMinutes,
      @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvSeconds) {
    this.rootView = rootView;
    this.layoutFlashTime = layoutFlashTime;
    this.rvProductsGroup = rvProductsGroup;
    this.tvDays = tvDays;
    this.tvHours = tvEndsInTxt;
    this.tvMinutes = tvHours;
    this.tvMore = tvMinutes;
    this.tvSeconds = tvMore;
    this.tvTitle = tvSeconds;
  }

  /**
   * Returns the rootView ConstraintLayout given to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
