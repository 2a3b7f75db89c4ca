package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * Views of one delivery date option row. The two PricingComposeView fields, cvOriginalPrice and
 * cvPrice, are separate references, and parentLayout is kept apart from rootView.
 */
public final class ItemDeliveryDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PricingComposeView cvOriginalPrice;

  @NonNull
  public final PricingComposeView cvPrice;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatRadioButton rbTime;

  @NonNull
  public final AppCompatTextView tvFree;

  @NonNull
  public final TextView tvUnavailable;

  /**
   * The constructor does not check whether parentLayout and rootView are the same view; both are
   * stored exactly as given.
   */
  public ItemDeliveryDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull PricingComposeView cvOriginalPrice, @NonNull PricingComposeView cvPrice,
      @NonNull ConstraintLayout parentLayout, @NonNull AppCompatRadioButton rbTime,
      @NonNull AppCompatTextView tvFree, @NonNull TextView tvUnavailable) {
    this.rootView = rootView;
    this.cvOriginalPrice = cvOriginalPrice;
    this.cvPrice = cvPrice;
    this.parentLayout = parentLayout;
    this.rbTime = rbTime;
    this.tvFree = tvFree;
    this.tvUnavailable = tvUnavailable;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
