package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * Bindings for the delivery VAT invoice screen. The six PricingComposeView fields are distinct
 * views, so setting one leaves the others unchanged.
 */
public final class FragmentDeliveryVatInvoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PricingComposeView cvDeliveryFees;

  @NonNull
  public final PricingComposeView cvDiscount;

  @NonNull
  public final PricingComposeView cvPaymentFees;

  @NonNull
  public final PricingComposeView cvPickingFees;

  @NonNull
  public final PricingComposeView cvTotalAmount;

  @NonNull
  public final PricingComposeView cvVat;

  /**
   * qrCodeImg is a plain ImageView, so any QR code shown here has to be supplied as an image.
   */
  @NonNull
  public final ImageView qrCodeImg;

  /**
   * Nested binding for the included toolbar. Its views are reached through this field.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarDeliveryVat;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvCompanyName;

  @NonNull
  public final AppCompatTextView tvCustomerName;

  @NonNull
  public final AppCompatTextView tvDeliveryVatInvoice;

  @NonNull
  public final AppCompatTextView tvInvoiceDate;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  @NonNull
  public final AppCompatTextView tvVatNumber;

  public FragmentDeliveryVatInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull PricingComposeView cvDeliveryFees, @NonNull PricingComposeView cvDiscount,
      @NonNull PricingComposeView cvPaymentFees, @NonNull PricingComposeView cvPickingFees,
      @NonNull PricingComposeView cvTotalAmount, @NonNull PricingComposeView cvVat,
      @NonNull ImageView qrCodeImg, @NonNull ToolbarSecondLevelBinding toolbarDeliveryVat,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvCompanyName,
      @NonNull AppCompatTextView tvCustomerName,
      @NonNull AppCompatTextView tvDeliveryVatInvoice, @NonNull AppCompatTextView tvInvoiceDate,
      @NonNull AppCompatTextView tvOrderNumber, @NonNull AppCompatTextView tvVatNumber) {
    this.rootView = rootView;
    this.cvDeliveryFees = cvDeliveryFees;
    this.cvDiscount = cvDiscount;
    this.cvPaymentFees = cvPaymentFees;
    this.cvPickingFees = cvPickingFees;
    this.cvTotalAmount = cvTotalAmount;
    this.cvVat = cvVat;
    this.qrCodeImg = qrCodeImg;
    this.toolbarDeliveryVat = toolbarDeliveryVat;
    this.tvAddress = tvAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvCustomerName = tvCustomerName;
    this.tvDeliveryVatInvoice = tvDeliveryVatInvoice;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvVatNumber = tvVatNumber;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the LinearLayout passed in as rootView.
    return rootView;
  }

}
