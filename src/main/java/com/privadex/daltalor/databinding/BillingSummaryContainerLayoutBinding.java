package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.daltalor.design.designsystem.components.PricingComposeView;

public final class BillingSummaryContainerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every price line here has its own PricingComposeView field, so adding one means a new field,
   * constructor parameter and assignment.
   */
  @NonNull
  public final PricingComposeView cvCouponDiscountTotal;

  @NonNull
  public final PricingComposeView cvDiscountedServiceFeesTotal;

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
   * Group is a ConstraintLayout helper that applies its visibility to every view it references, so
   * each of these shows or hides a whole set at once.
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
  public final AppCompatTextView tvCouponExcludeFeesTxt;

  @NonNull
  public final AppCompatTextView tvDeliveryTotal;

  @NonNull
  public final AppCompatTextView tvPaymentFeesValue;

  @NonNull
  public final AppCompatTextView tvTotalSaved;

  @NonNull
  public final AppCompatTextView tvVatTxt;

  /**
   * Many parameters share a type, so swapping two of them still compiles; keep the order in step
   * with every caller.
   */
  public BillingSummaryContainerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PricingComposeView cvCouponDiscountTotal,
      @NonNull PricingComposeView cvDiscountedServiceFeesTotal,
      @NonNull PricingComposeView cvServiceDiscountTotal,
      @NonNull PricingComposeView cvServiceFeesTotal,
      @NonNull PricingComposeView cvSubtotalPrice, @NonNull PricingComposeView cvTotal,
      @NonNull PricingComposeView cvWalletBalanceValue, @NonNull Group groupDeliveryFees,
      @NonNull Group groupDiscountedServiceFees, @NonNull Group groupPaymentFees,
      @NonNull Group groupServiceDiscount, @NonNull Group groupServiceFees,
      @NonNull Group groupWalletBalance, @NonNull AppCompatTextView tvCouponDiscount,
      @NonNull AppCompatTextView tvCouponExcludeFeesTxt,
      @NonNull AppCompatTextView tvDeliveryTotal, @NonNull AppCompatTextView tvPaymentFeesValue,
      @NonNull AppCompatTextView tvTotalSaved, @NonNull AppCompatTextView tvVatTxt) {
    this.rootView = rootView;
    this.cvCouponDiscountTotal = cvCouponDiscountTotal;
    this.cvDiscountedServiceFeesTotal = cvDiscountedServiceFeesTotal;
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
    this.tvCouponExcludeFeesTxt = tvCouponExcludeFeesTxt;
    this.tvDeliveryTotal = tvDeliveryTotal;
    this.tvPaymentFeesValue = tvPaymentFeesValue;
    this.tvTotalSaved = tvTotalSaved;
    this.tvVatTxt = tvVatTxt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
