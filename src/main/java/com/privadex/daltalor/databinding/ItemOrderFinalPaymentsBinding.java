package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltalor.design.designsystem.components.PricingComposeView;

public final class ItemOrderFinalPaymentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PricingComposeView cvPaidAmount;

  @NonNull
  public final AppCompatTextView tvPaymentType;

  /**
   * Typed as plain View, so only View-level calls apply.
   */
  @NonNull
  public final View view;

  public ItemOrderFinalPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PricingComposeView cvPaidAmount, @NonNull AppCompatTextView tvPaymentType,
      @NonNull View view) {
    this.rootView = rootView;
    this.cvPaidAmount = cvPaidAmount;
    this.tvPaymentType = tvPaymentType;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
