/*
 * Holds typed references to twenty child views of a layout whose root is a ConstraintLayout: seven
 * PricingComposeView instances, six ConstraintLayout Group helpers and seven AppCompatTextView
 * labels. The static bind method looks up each view by id beneath the given root in a fixed order
 * and passes all of them to the constructor, which only stores them. Every field is final, and
 * after bind succeeds every field is non-null, so callers need no null checks. If any view is
 * absent, the whole binding fails with a NullPointerException that names the first absent id in
 * lookup order.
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

public final class OrderDetailsBillingSummaryLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The binding only stores this design-system view; it does not configure it.
   */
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
   * A ConstraintLayout Group applies a visibility change to every view it references, so toggling
   * one group shows or hides a whole set of views at once; the referenced ids are declared in the
   * layout and not in this class.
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
   * Stores the root and the twenty children without any checks. The argument order must match the
   * order bind passes them, because many parameters share a type and swapping two of the same type
   * would compile but wire the wrong view.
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
    // Returns the ConstraintLayout root as View, the type the ViewBinding interface declares; read
    // the rootView field to get the concrete type.
    return rootView;
  }

  @NonNull
  public static OrderDetailsBillingSummaryLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last assigned value survives a break
    // and can name the missing view afterwards.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out, id
    // holds exactly that view's id. For example, if both cv_total and tv_vat_txt were absent, the
    // search stops at cv_total, the sixth lookup, and only cv_total is reported.
    missingId: {
      id = R.id.cv_coupon_discount_total;
      PricingComposeView cvCouponDiscountTotal = ViewBindings.findChildViewById(rootView, id);
      if (cvCouponDiscountTotal == null) {
        break missingId;
      }

      id = R.id.cv_payment_fees_value;
      PricingComposeView cvPaymentFeesValue = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentFeesValue == null) {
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

      // Groups are looked up like any other view, so the Group itself must sit beneath the root
      // under this id.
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

      id = R.id.tv_coupon_warning_msg;
      AppCompatTextView tvCouponWarningMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponWarningMsg == null) {
        break missingId;
      }

      id = R.id.tv_delivery_total;
      AppCompatTextView tvDeliveryTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTotal == null) {
        break missingId;
      }

      id = R.id.tv_discounted_service_fees_total;
      AppCompatTextView tvDiscountedServiceFeesTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedServiceFeesTotal == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_txt;
      AppCompatTextView tvSubtotalTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalTxt == null) {
        break missingId;
      }

      id = R.id.tv_total_txt;
      AppCompatTextView tvTotalTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTxt == null) {
        break missingId;
      }

      id = R.id.tv_vat_txt;
      AppCompatTextView tvVatTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvVatTxt == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast assumes the root is a
      // ConstraintLayout; any other root type throws ClassCastException here, after all the
      // lookups have already run.
      return new OrderDetailsBillingSummaryLayoutBinding((ConstraintLayout) rootView,
          cvCouponDiscountTotal, cvPaymentFeesValue, cvServiceDiscountTotal, cvServiceFeesTotal,
          cvSubtotalPrice, cvTotal, cvWalletBalanceValue, groupDeliveryFees,
          groupDiscountedServiceFees, groupPaymentFees, groupServiceDiscount, groupServiceFees,
          groupWalletBalance, tvCouponDiscount, tvCouponWarningMsg, tvDeliveryTotal,
          tvDiscountedServiceFeesTotal, tvSubtotalTxt, tvTotalTxt, tvVatTxt);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // If the id is not a known resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so a caller that wants to
    // recover must catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
