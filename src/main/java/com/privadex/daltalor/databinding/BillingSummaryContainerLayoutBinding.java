/*
 * Binds the billing-summary container, a ConstraintLayout holding price rows. Seven
 * PricingComposeView fields carry amounts such as subtotal, service fees, discounts, wallet
 * balance and total. Six Group fields switch whole rows on or off, and six text views carry
 * delivery, payment-fee, coupon, saving and VAT text. There is no inflate method, so callers pass
 * an already inflated root to bind. bind checks all nineteen children in declaration order and
 * either returns a fully populated binding or throws naming the first missing id.
 */
package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

public final class BillingSummaryContainerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each PricingComposeView field comes from a class in a separate design-system package; this
   * binding only stores the reference and never sets its content.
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
   * A ConstraintLayout Group applies its visibility to every view it references. Setting
   * groupDeliveryFees to GONE therefore hides all of the delivery-fee row's views at once, without
   * touching each one.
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

  /**
   * The text-view fields are AppCompatTextView, so a layout that declares a plain TextView under
   * one of these ids fails the cast in bind.
   */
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
   * Parameter order matches the field order and bind's lookup order. Seven parameters share the
   * PricingComposeView type and six share Group, so swapping two of them still compiles and shows
   * values in the wrong rows.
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
    // Fields are final and assigned once; the binding never re-queries the tree, so a view removed
    // later stays referenced here.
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

  /**
   * The only entry point: rootView must already be inflated and must be the container itself, not
   * a parent. Lookups search its descendants, not rootView.
   */
  @NonNull
  public static BillingSummaryContainerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If both cv_total and tv_vat_txt were missing,
      // the error would name cv_total, because it is checked first.
      id = R.id.cv_coupon_discount_total;
      PricingComposeView cvCouponDiscountTotal = ViewBindings.findChildViewById(rootView, id);
      if (cvCouponDiscountTotal == null) {
        break missingId;
      }

      id = R.id.cv_discounted_service_fees_total;
      PricingComposeView cvDiscountedServiceFeesTotal = ViewBindings.findChildViewById(rootView, id);
      if (cvDiscountedServiceFeesTotal == null) {
        break missingId;
      }

      id = R.id.cv_service_discount_total;
      PricingComposeView cvServiceDiscountTotal = ViewBindings.findChildViewById(rootView, id);
      if (cvServiceDiscountTotal == null) {
        break missingId;
      }

      id = R.id.cv_service_fees_total;
      PricingComposeView cvServiceFeesTotal = ViewBindings.findChildViewById(rootView, id);
      if (cvServiceFeesTotal == null) {
        break missingId;
      }

      id = R.id.cv_subtotal_price;
      PricingComposeView cvSubtotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvSubtotalPrice == null) {
        break missingId;
      }

      id = R.id.cv_total;
      PricingComposeView cvTotal = ViewBindings.findChildViewById(rootView, id);
      if (cvTotal == null) {
        break missingId;
      }

      id = R.id.cv_wallet_balance_value;
      PricingComposeView cvWalletBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (cvWalletBalanceValue == null) {
        break missingId;
      }

      // Group ids must belong to Group widgets; a plain view under one of these ids throws
      // ClassCastException from the generic cast, not the missing-id error.
      id = R.id.group_delivery_fees;
      Group groupDeliveryFees = ViewBindings.findChildViewById(rootView, id);
      if (groupDeliveryFees == null) {
        break missingId;
      }

      id = R.id.group_discounted_service_fees;
      Group groupDiscountedServiceFees = ViewBindings.findChildViewById(rootView, id);
      if (groupDiscountedServiceFees == null) {
        break missingId;
      }

      id = R.id.group_payment_fees;
      Group groupPaymentFees = ViewBindings.findChildViewById(rootView, id);
      if (groupPaymentFees == null) {
        break missingId;
      }

      id = R.id.group_service_discount;
      Group groupServiceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupServiceDiscount == null) {
        break missingId;
      }

      id = R.id.group_service_fees;
      Group groupServiceFees = ViewBindings.findChildViewById(rootView, id);
      if (groupServiceFees == null) {
        break missingId;
      }

      id = R.id.group_wallet_balance;
      Group groupWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (groupWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      AppCompatTextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_exclude_fees_txt;
      AppCompatTextView tvCouponExcludeFeesTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExcludeFeesTxt == null) {
        break missingId;
      }

      id = R.id.tv_delivery_total;
      AppCompatTextView tvDeliveryTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTotal == null) {
        break missingId;
      }

      id = R.id.tv_payment_fees_value;
      AppCompatTextView tvPaymentFeesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFeesValue == null) {
        break missingId;
      }

      id = R.id.tv_total_saved;
      AppCompatTextView tvTotalSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSaved == null) {
        break missingId;
      }

      id = R.id.tv_vat_txt;
      AppCompatTextView tvVatTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvVatTxt == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root cast to ConstraintLayout is
      // unchecked and throws ClassCastException for any other root type.
      return new BillingSummaryContainerLayoutBinding((ConstraintLayout) rootView, cvCouponDiscountTotal, cvDiscountedServiceFeesTotal, cvServiceDiscountTotal, cvServiceFeesTotal, cvSubtotalPrice, cvTotal, cvWalletBalanceValue, groupDeliveryFees, groupDiscountedServiceFees, groupPaymentFees, groupServiceDiscount, groupServiceFees, groupWalletBalance, tvCouponDiscount, tvCouponExcludeFeesTxt, tvDeliveryTotal, tvPaymentFeesValue, tvTotalSaved, tvVatTxt);
    }
    // id is whatever was assigned last before the break, which is always the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
