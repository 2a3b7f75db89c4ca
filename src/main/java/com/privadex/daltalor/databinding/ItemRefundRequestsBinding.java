package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * Holds the views of one refund-request row. cvRefundAmount is a PricingComposeView rather than a
 * text view, so the amount is set through that component.
 */
public final class ItemRefundRequestsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PricingComposeView cvRefundAmount;

  @NonNull
  public final ImageView ivRefundStatus;

  @NonNull
  public final AppCompatTextView tvLastUpdate;

  @NonNull
  public final AppCompatTextView tvRefundNumber;

  @NonNull
  public final View viewSeparator;

  /**
   * All five views are required and final. The binding keeps the same references for as long as it
   * lives.
   */
  public ItemRefundRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PricingComposeView cvRefundAmount, @NonNull ImageView ivRefundStatus,
      @NonNull AppCompatTextView tvLastUpdate, @NonNull AppCompatTextView tvRefundNumber,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.cvRefundAmount = cvRefundAmount;
    this.ivRefundStatus = ivRefundStatus;
    this.tvLastUpdate = tvLastUpdate;
    this.tvRefundNumber = tvRefundNumber;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
