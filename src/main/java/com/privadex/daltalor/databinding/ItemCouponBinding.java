package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Coupon card binding. All six text fields are plain TextView, not the AppCompatTextView used in
 * most bindings here.
 */
public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView tvCouponAction;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvCurrencyLabel;

  @NonNull
  public final TextView tvMinAmount;

  /**
   * Six TextView arguments come in a row, and order alone decides which field each one lands in.
   */
  public ItemCouponBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvCouponAction,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvCouponCode,
      @NonNull TextView tvCouponType, @NonNull TextView tvCurrencyLabel,
      @NonNull TextView tvMinAmount) {
    this.rootView = rootView;
    this.tvCouponAction = tvCouponAction;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponType = tvCouponType;
    this.tvCurrencyLabel = tvCurrencyLabel;
    this.tvMinAmount = tvMinAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
