/*
 * Binds the delivery VAT invoice screen: six PricingComposeView rows, a QR code image, an embedded
 * second-level toolbar and seven text views. The inflate entry here always takes a parent, which
 * may be null, and an attach flag, then calls bind. bind looks up each id in a fixed order, wraps
 * the toolbar container in its nested binding when it is reached, and builds the object only if
 * every lookup succeeds. Otherwise it throws, naming the first missing id.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

public final class FragmentDeliveryVatInvoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * PricingComposeView comes from the design-system package. bind finds all six of these by id in
   * the same way as platform widgets and does nothing beyond the typed lookup.
   */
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
   * Only the ImageView reference is held; nothing here sets its content.
   */
  @NonNull
  public final ImageView qrCodeImg;

  /**
   * A nested binding wrapping the view found under R.id.toolbar_delivery_vat.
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
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryVatInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, the root element's layout_* attributes get no LayoutParams. With a
    // parent, they are built from it, but attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.fragment_delivery_vat_invoice, parent, false);
    // Passing true with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryVatInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six pricing rows are checked first, in this order, so a missing cv_delivery_fees is
      // reported even when later views are also absent.
      id = R.id.cv_delivery_fees;
      PricingComposeView cvDeliveryFees = ViewBindings.findChildViewById(rootView, id);
      if (cvDeliveryFees == null) {
        break missingId;
      }

      id = R.id.cv_discount;
      PricingComposeView cvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cvDiscount == null) {
        break missingId;
      }

      id = R.id.cv_payment_fees;
      PricingComposeView cvPaymentFees = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentFees == null) {
        break missingId;
      }

      id = R.id.cv_picking_fees;
      PricingComposeView cvPickingFees = ViewBindings.findChildViewById(rootView, id);
      if (cvPickingFees == null) {
        break missingId;
      }

      id = R.id.cv_total_amount;
      PricingComposeView cvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalAmount == null) {
        break missingId;
      }

      id = R.id.cv_vat;
      PricingComposeView cvVat = ViewBindings.findChildViewById(rootView, id);
      if (cvVat == null) {
        break missingId;
      }

      id = R.id.qr_code_img;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.toolbar_delivery_vat;
      View toolbarDeliveryVat = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDeliveryVat == null) {
        break missingId;
      }
      // Nested binding happens here, between qr_code_img and tv_address, so its failures take
      // precedence over any missing text view further down.
      ToolbarSecondLevelBinding binding_toolbarDeliveryVat = ToolbarSecondLevelBinding.bind(toolbarDeliveryVat);

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      AppCompatTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      AppCompatTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_delivery_vat_invoice;
      AppCompatTextView tvDeliveryVatInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryVatInvoice == null) {
        break missingId;
      }

      id = R.id.tv_invoice_date;
      AppCompatTextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      AppCompatTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_vat_number;
      AppCompatTextView tvVatNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVatNumber == null) {
        break missingId;
      }

      // The LinearLayout cast fixes the layout's top element type; the arguments follow the
      // constructor order, where eight text-view-or-image parameters sit next to each other.
      return new FragmentDeliveryVatInvoiceBinding((LinearLayout) rootView, cvDeliveryFees,
          cvDiscount, cvPaymentFees, cvPickingFees, cvTotalAmount, cvVat, qrCodeImg,
          binding_toolbarDeliveryVat, tvAddress, tvCompanyName, tvCustomerName,
          tvDeliveryVatInvoice, tvInvoiceDate, tvOrderNumber, tvVatNumber);
    }
    // getResourceName turns the failing int id into a readable name, for example the full name of
    // tv_vat_number when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
