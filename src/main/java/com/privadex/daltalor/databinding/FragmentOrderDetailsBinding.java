package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * Binding for the order details screen. Every field is final and is assigned once by the
 * constructor, which takes the views in field order. Adding a view means changing the field, the
 * parameter and the assignment together.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btCancelOrder;

  @NonNull
  public final MaterialButton btEditOrderProducts;

  @NonNull
  public final MaterialButton btReOrder;

  @NonNull
  public final MaterialButton btShowProducts;

  /**
   * cvPrice, cvSubtotalPriceAtOrdering and cvTotalAtOrdering share one type. Mixing up which is
   * which still compiles, so the names are the only guard.
   */
  @NonNull
  public final PricingComposeView cvPrice;

  @NonNull
  public final PricingComposeView cvSubtotalPriceAtOrdering;

  @NonNull
  public final PricingComposeView cvTotalAtOrdering;

  /**
   * feedBackLayout, layoutBillingSummary and layoutPaymentMethods are nested bindings, not views.
   * Show or hide them through their getRoot.
   */
  @NonNull
  public final FeedBackLayoutBinding feedBackLayout;

  @NonNull
  public final ImageView ivCopyOrderNumber;

  @NonNull
  public final ImageView ivEditNotes;

  @NonNull
  public final ImageView ivEditTime;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final ImageView ivRate;

  /**
   * These ConstraintLayouts act as containers. Setting one to GONE removes all of its children
   * from layout at once.
   */
  @NonNull
  public final ConstraintLayout layoutAppliedCoupon;

  @NonNull
  public final ConstraintLayout layoutBillingAtOrdering;

  @NonNull
  public final OrderDetailsBillingSummaryLayoutBinding layoutBillingSummary;

  @NonNull
  public final ConstraintLayout layoutDeliveryTime;

  @NonNull
  public final ConstraintLayout layoutNotes;

  @NonNull
  public final ConstraintLayout layoutOrderRate;

  @NonNull
  public final LayoutOrderPaymentMethodBinding layoutPaymentMethods;

  @NonNull
  public final ConstraintLayout layoutProductsOutOfStock;

  @NonNull
  public final ConstraintLayout layoutRefundRequests;

  /**
   * A RadioGroup keeps at most one child checked. getCheckedRadioButtonId returns -1 when none is
   * checked.
   */
  @NonNull
  public final RadioGroup rgEmotions;

  /**
   * These are two separate lists. Each needs its own adapter and shows nothing until one is set.
   */
  @NonNull
  public final RecyclerView rvFinalPayments;

  @NonNull
  public final RecyclerView rvProductImageList;

  @NonNull
  public final AppCompatTextView tvAddressDescription;

  @NonNull
  public final AppCompatTextView tvAddressType;

  @NonNull
  public final AppCompatTextView tvAppliedCouponTxt;

  @NonNull
  public final AppCompatTextView tvCancellationMsgTxt;

  @NonNull
  public final AppCompatTextView tvCancellationReasonTxt;

  @NonNull
  public final AppCompatTextView tvCouponTxt;

  @NonNull
  public final AppCompatTextView tvCouponType;

  @NonNull
  public final AppCompatTextView tvDeliveryNow;

  @NonNull
  public final AppCompatTextView tvDeliveryTime;

  @NonNull
  public final AppCompatTextView tvDownloadOrderInvoice;

  @NonNull
  public final AppCompatTextView tvEditReview;

  @NonNull
  public final AppCompatTextView tvFinalPayments;

  @NonNull
  public final AppCompatTextView tvItems;

  @NonNull
  public final AppCompatTextView tvMoreProduct;

  /**
   * Despite the tv prefix, this is an editable AppCompatEditText. The user can change its text, so
   * read the text back rather than assuming it.
   */
  @NonNull
  public final AppCompatEditText tvNotes;

  @NonNull
  public final AppCompatTextView tvNotesTxt;

  @NonNull
  public final AppCompatTextView tvOptionalTxt;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  @NonNull
  public final AppCompatTextView tvOrderTime;

  @NonNull
  public final AppCompatTextView tvPricesTxt;

  @NonNull
  public final AppCompatTextView tvProducts;

  @NonNull
  public final AppCompatTextView tvProductsCount;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final AppCompatTextView tvRatingNote;

  @NonNull
  public final AppCompatTextView tvRefundRequests;

  @NonNull
  public final AppCompatTextView tvRefundTxt;

  @NonNull
  public final AppCompatTextView tvViewDeliveryVatInvoiceTxt;

  @NonNull
  public final AppCompatTextView tvYourReviewHelpsTxt;

  /**
   * Typed as a plain View, so only generic View calls such as visibility apply to it.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Most parameters share a type. Swapping two AppCompatTextView arguments still compiles, so
   * match each argument to its field by name.
   */
  public FragmentOrderDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btCancelOrder, @NonNull MaterialButton btEditOrderProducts,
      @NonNull MaterialButton btReOrder, @NonNull MaterialButton btShowProducts,
      @NonNull PricingComposeView cvPrice,
      @NonNull PricingComposeView cvSubtotalPriceAtOrdering,
      @NonNull PricingComposeView cvTotalAtOrdering, @NonNull FeedBackLayoutBinding feedBackLayout,
      @NonNull ImageView ivCopyOrderNumber, @NonNull ImageView ivEditNotes,
      @NonNull ImageView ivEditTime, @NonNull ImageView ivOrderStatus, @NonNull ImageView ivRate,
      @NonNull ConstraintLayout layoutAppliedCoupon,
      @NonNull ConstraintLayout layoutBillingAtOrdering,
      @NonNull OrderDetailsBillingSummaryLayoutBinding layoutBillingSummary,
      @NonNull ConstraintLayout layoutDeliveryTime, @NonNull ConstraintLayout layoutNotes,
      @NonNull ConstraintLayout layoutOrderRate,
      @NonNull LayoutOrderPaymentMethodBinding layoutPaymentMethods,
      @NonNull ConstraintLayout layoutProductsOutOfStock,
      @NonNull ConstraintLayout layoutRefundRequests, @NonNull RadioGroup rgEmotions,
      @NonNull RecyclerView rvFinalPayments, @NonNull RecyclerView rvProductImageList,
      @NonNull AppCompatTextView tvAddressDescription, @NonNull AppCompatTextView tvAddressType,
      @NonNull AppCompatTextView tvAppliedCouponTxt,
      @NonNull AppCompatTextView tvCancellationMsgTxt,
      @NonNull AppCompatTextView tvCancellationReasonTxt, @NonNull AppCompatTextView tvCouponTxt,
      @NonNull AppCompatTextView tvCouponType, @NonNull AppCompatTextView tvDeliveryNow,
      @NonNull AppCompatTextView tvDeliveryTime, @NonNull AppCompatTextView tvDownloadOrderInvoice,
      @NonNull AppCompatTextView tvEditReview, @NonNull AppCompatTextView tvFinalPayments,
      @NonNull AppCompatTextView tvItems, @NonNull AppCompatTextView tvMoreProduct,
      @NonNull AppCompatEditText tvNotes, @NonNull AppCompatTextView tvNotesTxt,
      @NonNull AppCompatTextView tvOptionalTxt, @NonNull AppCompatTextView tvOrderNumber,
      @NonNull AppCompatTextView tvOrderTime, @NonNull AppCompatTextView tvPricesTxt,
      @NonNull AppCompatTextView tvProducts, @NonNull AppCompatTextView tvProductsCount,
      @NonNull AppCompatTextView tvRate, @NonNull AppCompatTextView tvRatingNote,
      @NonNull AppCompatTextView tvRefundRequests, @NonNull AppCompatTextView tvRefundTxt,
      @NonNull AppCompatTextView tvViewDeliveryVatInvoiceTxt,
      @NonNull AppCompatTextView tvYourReviewHelpsTxt, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btCancelOrder = btCancelOrder;
    this.btEditOrderProducts = btEditOrderProducts;
    this.btReOrder = btReOrder;
    this.btShowProducts = btShowProducts;
    this.cvPrice = cvPrice;
    this.cvSubtotalPriceAtOrdering = cvSubtotalPriceAtOrdering;
    this.cvTotalAtOrdering = cvTotalAtOrdering;
    this.feedBackLayout = feedBackLayout;
    this.ivCopyOrderNumber = ivCopyOrderNumber;
    this.ivEditNotes = ivEditNotes;
    this.ivEditTime = ivEditTime;
    this.ivOrderStatus = ivOrderStatus;
    this.ivRate = ivRate;
    this.layoutAppliedCoupon = layoutAppliedCoupon;
    this.layoutBillingAtOrdering = layoutBillingAtOrdering;
    this.layoutBillingSummary = layoutBillingSummary;
    this.layoutDeliveryTime = layoutDeliveryTime;
    this.layoutNotes = layoutNotes;
    this.layoutOrderRate = layoutOrderRate;
    this.layoutPaymentMethods = layoutPaymentMethods;
    this.layoutProductsOutOfStock = layoutProductsOutOfStock;
    this.layoutRefundRequests = layoutRefundRequests;
    this.rgEmotions = rgEmotions;
    this.rvFinalPayments = rvFinalPayments;
    this.rvProductImageList = rvProductImageList;
    this.tvAddressDescription = tvAddressDescription;
    this.tvAddressType = tvAddressType;
    this.tvAppliedCouponTxt = tvAppliedCouponTxt;
    this.tvCancellationMsgTxt = tvCancellationMsgTxt;
    this.tvCancellationReasonTxt = tvCancellationReasonTxt;
    this.tvCouponTxt = tvCouponTxt;
    this.tvCouponType = tvCouponType;
    this.tvDeliveryNow = tvDeliveryNow;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDownloadOrderInvoice = tvDownloadOrderInvoice;
    this.tvEditReview = tvEditReview;
    this.tvFinalPayments = tvFinalPayments;
    this.tvItems = tvItems;
    this.tvMoreProduct = tvMoreProduct;
    this.tvNotes = tvNotes;
    this.tvNotesTxt = tvNotesTxt;
    this.tvOptionalTxt = tvOptionalTxt;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvPricesTxt = tvPricesTxt;
    this.tvProducts = tvProducts;
    this.tvProductsCount = tvProductsCount;
    this.tvRate = tvRate;
    this.tvRatingNote = tvRatingNote;
    this.tvRefundRequests = tvRefundRequests;
    this.tvRefundTxt = tvRefundTxt;
    this.tvViewDeliveryVatInvoiceTxt = tvViewDeliveryVatInvoiceTxt;
    this.tvYourReviewHelpsTxt = tvYourReviewHelpsTxt;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // rootView is the FrameLayout to return when the fragment creates its view. The binding holds
    // every view, so keep it no longer than that view lives.
    return rootView;
  }

}
