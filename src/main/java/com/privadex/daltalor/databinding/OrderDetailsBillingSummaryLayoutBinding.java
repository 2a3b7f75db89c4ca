package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * Holds every view of the order billing summary, from subtotal through fees, discounts and wallet
 * balance to the total. All references are fixed at construction.
 */
public final class OrderDetailsBillingSummaryLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PricingComposeView cvCouponDiscountTotal;

  @NonNull
  public final PricingComposeView cvPaymentFeesValue;

  @NonNull
  public final PricingComposeView cvServiceDiscountTotal;

  @NonNull
  public final PricingComposeView cvServiceFeesTotal;

  @NonNull
  public final PricingComposeView cvSubtotalPrice;

  @NonNull
  public final PricingComposeView cvTotal;

  @NonNull
  public final PricingComposeView cvWalletBalanceValue;

  /**
   * Each Group below switches the visibility of all the views it references at once. Showing or
   * hiding a fee or discount row therefore goes through its Group rather than through the single
   * views.
   */
  @NonNull
  public final Group groupDeliveryFees;

  @NonNull
  public final Group groupDiscountedServiceFees;

  @NonNull
  public final Group groupPaymentFees;

  @NonNull
  public final Group groupServiceDiscount;

  @NonNull
  public final Group groupServiceFees;

  @NonNull
  public final Group groupWalletBalance;

  @NonNull
  public final AppCompatTextView tvCouponDiscount;

  @NonNull
  public final AppCompatTextView tvCouponWarningMsg;

  @NonNull
  public final AppCompatTextView tvDeliveryTotal;

  @NonNull
  public final AppCompatTextView tvDiscountedServiceFeesTotal;

  @NonNull
  public final AppCompatTextView tvSubtotalTxt;

  @NonNull
  public final AppCompatTextView tvTotalTxt;

  @NonNull
  public final AppCompatTextView tvVatTxt;

  /**
   * Arguments are positional and many share a type. Swapping two PricingComposeView, Group or text
   * view arguments still compiles, but binds the wrong view to a field.
   */
  public OrderDetailsBillingSummaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PricingComposeView cvCouponDiscountTotal, @NonNull PricingComposeView cvPaymentFeesValue,
      @NonNull PricingComposeView cvServiceDiscountTotal,
      @NonNull PricingComposeView cvServiceFeesTotal, @NonNull PricingComposeView cvSubtotalPrice,
      @NonNull PricingComposeView cvTotal, @NonNull PricingComposeView cvWalletBalanceValue,
      @NonNull Group groupDeliveryFees, @NonNull Group groupDiscountedServiceFees,
      @NonNull Group groupPaymentFees, @NonNull Group groupServiceDiscount,
      @NonNull Group groupServiceFees, @NonNull Group groupWalletBalance,
      @NonNull AppCompatTextView tvCouponDiscount, @NonNull AppCompatTextView tvCouponWarningMsg,
      @NonNull AppCompatTextView tvDeliveryTotal,
      @NonNull AppCompatTextView tvDiscountedServiceFeesTotal,
      @NonNull AppCompatTextView tvSubtotalTxt, @NonNull AppCompatTextView tvTotalTxt,
      @NonNull AppCompatTextView tvVatTxt) {
    this.rootView = rootView;
    this.cvCouponDiscountTotal = cvCouponDiscountTotal;
    this.cvPaymentFeesValue = cvPaymentFeesValue;
    this.cvServiceDiscountTotal = cvServiceDiscountTotal;
    this.cvServiceFeesTotal = cvServiceFeesTotal;
    this.cvSubtotalPrice = cvSubtotalPrice;
    this.cvTotal = cvTotal;
    this.cvWalletBalanceValue = cvWalletBalanceValue;
    this.groupDeliveryFees = groupDeliveryFees;
    this.groupDiscountedServiceFees = groupDiscountedServiceFees;
    this.groupPaymentFees = groupPaymentFees;
    this.groupServiceDiscount = groupServiceDiscount;
    this.groupServiceFees = groupServiceFees;
    this.groupWalletBalance = groupWalletBalance;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponWarningMsg = tvCouponWarningMsg;
    this.tvDeliveryTotal = tvDeliveryTotal;
    this.tvDiscountedServiceFeesTotal = tvDiscountedServiceFeesTotal;
    this.tvSubtotalTxt = tvSubtotalTxt;
    this.tvTotalTxt = tvTotalTxt;
    this.tvVatTxt = tvVatTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
