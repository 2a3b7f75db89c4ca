/*
 * Binds fragment_order_details, a FrameLayout-rooted screen, to 71 typed child references:
 * buttons, PricingComposeView price displays, image views, section containers, a RadioGroup, two
 * RecyclerViews, three included layouts held as their own bindings, two ConstraintLayout groups,
 * and many text views. Either inflate overload produces the root and calls bind. bind resolves
 * every child in one fixed sequence and calls the constructor only after all of them are found;
 * otherwise it throws with the resource name of the first missing id. The object only holds
 * references, and nothing here fills, shows or hides a view.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so bind's cast fails for any other root type.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The four action buttons are only held here; this class attaches no click listeners to them.
   */
  @NonNull
  public final MaterialButton btCancelOrder;

  @NonNull
  public final MaterialButton btEditOrderProducts;

  @NonNull
  public final MaterialButton btReOrder;

  @NonNull
  public final MaterialButton btShowProducts;

  /**
   * PricingComposeView fields have text-view counterparts further down (tvPrice,
   * tvSubtotalPriceAtOrdering, tvTotalAtOrdering) under different ids; both kinds are bound, and
   * this class does not choose which is used.
   */
  @NonNull
  public final PricingComposeView cvPrice;

  @NonNull
  public final PricingComposeView cvSubtotalPriceAtOrdering;

  @NonNull
  public final PricingComposeView cvTotalAtOrdering;

  /**
   * Binding of an included layout, not a view; its children are reached through
   * FeedBackLayoutBinding's own fields.
   */
  @NonNull
  public final FeedBackLayoutBinding feedBackLayout;

  /**
   * Plain ImageViews held for display or tapping; no listeners or images are set in this class.
   */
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
   * Section containers, each a ConstraintLayout found by its own id, so a whole section can be
   * handled through one reference while its inner views are also held individually.
   */
  @NonNull
  public final ConstraintLayout layoutAppliedCoupon;

  @NonNull
  public final ConstraintLayout layoutBillingAtOrdering;

  /**
   * Binding of the included billing summary layout; its views are separate from the billing fields
   * held directly on this class.
   */
  @NonNull
  public final OrderDetailsBillingSummaryLayoutBinding layoutBillingSummary;

  @NonNull
  public final ConstraintLayout layoutDeliveryTime;

  @NonNull
  public final ConstraintLayout layoutNotes;

  @NonNull
  public final ConstraintLayout layoutOrderRate;

  /**
   * Binding of the included payment-method layout, reached through LayoutOrderPaymentMethodBinding
   * rather than as a raw view.
   */
  @NonNull
  public final LayoutOrderPaymentMethodBinding layoutPaymentMethods;

  @NonNull
  public final ConstraintLayout layoutProductsOutOfStock;

  @NonNull
  public final ConstraintLayout layoutRefundRequests;

  /**
   * Only the group is held, not its buttons; a RadioGroup keeps at most one checked child, and
   * getCheckedRadioButtonId returns -1 when none is checked.
   */
  @NonNull
  public final RadioGroup rgEmotions;

  /**
   * Both RecyclerViews have no adapter or layout manager set here, so they show nothing until
   * those are supplied.
   */
  @NonNull
  public final RecyclerView rvFinalPayments;

  @NonNull
  public final RecyclerView rvProductImageList;

  /**
   * From here the text views are held as AppCompatTextView; labels and values are separate fields,
   * so setting a value never touches its label.
   */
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
   * Despite the tv prefix this is an editable AppCompatEditText, so the user can change its text
   * and getText reads it back.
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
   * Held as a plain View, so only generic View properties such as visibility apply to it.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Fields from here on come after viewSeparator in both declaration and lookup order rather than
   * in the alphabetical run above; the constructor and bind use this same order.
   */
  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSubtotalPrice;

  /**
   * Has no tv prefix, unlike its neighbours, but it is an AppCompatTextView looked up like the
   * rest.
   */
  @NonNull
  public final AppCompatTextView deliverySarTxt;

  @NonNull
  public final AppCompatTextView tvDeliveryTotal;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvSubtotalTxt;

  @NonNull
  public final AppCompatTextView tvTotalTxt;

  /**
   * Text-view twins of cvSubtotalPriceAtOrdering and cvTotalAtOrdering; the ids differ only in the
   * tv_ or cv_ prefix, so both exist in the layout.
   */
  @NonNull
  public final AppCompatTextView tvSubtotalPriceAtOrdering;

  @NonNull
  public final AppCompatTextView tvTotalAtOrdering;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view the layout lists under
   * it, such as a label and tvWalletBalanceValue, so they switch together.
   */
  @NonNull
  public final Group groupWalletBalance;

  @NonNull
  public final AppCompatTextView tvWalletBalanceValue;

  @NonNull
  public final AppCompatTextView tvCouponDiscountTotal;

  @NonNull
  public final AppCompatTextView tvCouponDiscount;

  /**
   * Another field without the tv prefix; it is still an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView sarCouponDiscountTxt;

  @NonNull
  public final AppCompatTextView tvCouponWarningMsg;

  /**
   * Same Group mechanism as groupWalletBalance, here for the payment-fee views alongside
   * tvPaymentFeesValue.
   */
  @NonNull
  public final Group groupPaymentFees;

  @NonNull
  public final AppCompatTextView tvPaymentFeesValue;

  /**
   * Takes 71 children plus the root by position; 42 of them are AppCompatTextView, so swapping two
   * of those still compiles and silently puts views in the wrong fields. The call in bind must
   * list them in exactly this order.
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
      @NonNull AppCompatTextView tvYourReviewHelpsTxt, @NonNull View viewSeparator,
      @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvSubtotalPrice,
      @NonNull AppCompatTextView deliverySarTxt,
      @NonNull AppCompatTextView tvDeliveryTotal,
      @NonNull AppCompatTextView tvTotal,
      @NonNull AppCompatTextView tvSubtotalTxt,
      @NonNull AppCompatTextView tvTotalTxt,
      @NonNull AppCompatTextView tvSubtotalPriceAtOrdering,
      @NonNull AppCompatTextView tvTotalAtOrdering,
      @NonNull Group groupWalletBalance,
      @NonNull AppCompatTextView tvWalletBalanceValue,
      @NonNull AppCompatTextView tvCouponDiscountTotal,
      @NonNull AppCompatTextView tvCouponDiscount,
      @NonNull AppCompatTextView sarCouponDiscountTxt,
      @NonNull AppCompatTextView tvCouponWarningMsg,
      @NonNull Group groupPaymentFees,
      @NonNull AppCompatTextView tvPaymentFeesValue) {
    // Every field is final, so these assignments are the only writes and the binding never changes
    // after construction.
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
    this.tvPrice = tvPrice;
    this.tvSubtotalPrice = tvSubtotalPrice;
    this.deliverySarTxt = deliverySarTxt;
    this.tvDeliveryTotal = tvDeliveryTotal;
    this.tvTotal = tvTotal;
    this.tvSubtotalTxt = tvSubtotalTxt;
    this.tvTotalTxt = tvTotalTxt;
    this.tvSubtotalPriceAtOrdering = tvSubtotalPriceAtOrdering;
    this.tvTotalAtOrdering = tvTotalAtOrdering;
    this.groupWalletBalance = groupWalletBalance;
    this.tvWalletBalanceValue = tvWalletBalanceValue;
    this.tvCouponDiscountTotal = tvCouponDiscountTotal;
    this.tvCouponDiscount = tvCouponDiscount;
    this.sarCouponDiscountTxt = sarCouponDiscountTxt;
    this.tvCouponWarningMsg = tvCouponWarningMsg;
    this.groupPaymentFees = groupPaymentFees;
    this.tvPaymentFeesValue = tvPaymentFeesValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the FrameLayout as a plain View; callers wanting the FrameLayout type can read
    // rootView directly.
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so inflate returns the FrameLayout root itself rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    // attachToParent true with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below with id holding the
    // id tried last; the constructor is reached only when all 71 lookups succeed.
    missingId: {
      // Lookups run in this exact order, and the first failure decides the message: if both
      // tv_notes and tv_rate are missing, tv_notes is reported because it is checked first.
      id = R.id.bt_cancel_order;
      MaterialButton btCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btCancelOrder == null) {
        break missingId;
      }

      id = R.id.bt_edit_order_products;
      MaterialButton btEditOrderProducts = ViewBindings.findChildViewById(rootView, id);
      if (btEditOrderProducts == null) {
        break missingId;
      }

      id = R.id.bt_re_order;
      MaterialButton btReOrder = ViewBindings.findChildViewById(rootView, id);
      if (btReOrder == null) {
        break missingId;
      }

      id = R.id.bt_show_products;
      MaterialButton btShowProducts = ViewBindings.findChildViewById(rootView, id);
      if (btShowProducts == null) {
        break missingId;
      }

      // Typed as PricingComposeView; a view of another type under this id fails when assigned to
      // this type.
      id = R.id.cv_price;
      PricingComposeView cvPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvPrice == null) {
        break missingId;
      }

      id = R.id.cv_subtotal_price_at_ordering;
      PricingComposeView cvSubtotalPriceAtOrdering = ViewBindings.findChildViewById(rootView, id);
      if (cvSubtotalPriceAtOrdering == null) {
        break missingId;
      }

      id = R.id.cv_total_at_ordering;
      PricingComposeView cvTotalAtOrdering = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalAtOrdering == null) {
        break missingId;
      }

      // Included layouts are looked up as plain Views, since their root type belongs to the
      // included layout.
      id = R.id.feed_back_layout;
      View feedBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedBackLayout == null) {
        break missingId;
      }
      // Bound right after lookup, so an error raised inside FeedBackLayoutBinding surfaces before
      // any later id here is checked.
      FeedBackLayoutBinding binding_feedBackLayout = FeedBackLayoutBinding.bind(feedBackLayout);

      id = R.id.iv_copy_order_number;
      ImageView ivCopyOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyOrderNumber == null) {
        break missingId;
      }

      id = R.id.iv_edit_notes;
      ImageView ivEditNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivEditNotes == null) {
        break missingId;
      }

      id = R.id.iv_edit_time;
      ImageView ivEditTime = ViewBindings.findChildViewById(rootView, id);
      if (ivEditTime == null) {
        break missingId;
      }

      id = R.id.iv_order_status;
      ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.iv_rate;
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.layout_applied_coupon;
      ConstraintLayout layoutAppliedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppliedCoupon == null) {
        break missingId;
      }

      id = R.id.layout_billing_at_ordering;
      ConstraintLayout layoutBillingAtOrdering = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillingAtOrdering == null) {
        break missingId;
      }

      // Second of the three included layouts; it is looked up as a View and then handed to its own
      // binding.
      id = R.id.layout_billing_summary;
      View layoutBillingSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillingSummary == null) {
        break missingId;
      }
      // An error inside this nested bind stops binding before layout_delivery_time and the ids
      // after it are checked.
      OrderDetailsBillingSummaryLayoutBinding binding_layoutBillingSummary = OrderDetailsBillingSummaryLayoutBinding.bind(layoutBillingSummary);

      id = R.id.layout_delivery_time;
      ConstraintLayout layoutDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryTime == null) {
        break missingId;
      }

      id = R.id.layout_notes;
      ConstraintLayout layoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }

      id = R.id.layout_order_rate;
      ConstraintLayout layoutOrderRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderRate == null) {
        break missingId;
      }

      // Third included layout, handled the same way as the feedback and billing summary includes.
      id = R.id.layout_payment_methods;
      View layoutPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethods == null) {
        break missingId;
      }
      // Bound immediately, so errors in the payment-method binding come before the remaining
      // section containers are checked.
      LayoutOrderPaymentMethodBinding binding_layoutPaymentMethods = LayoutOrderPaymentMethodBinding.bind(layoutPaymentMethods);

      id = R.id.layout_products_out_of_stock;
      ConstraintLayout layoutProductsOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductsOutOfStock == null) {
        break missingId;
      }

      id = R.id.layout_refund_requests;
      ConstraintLayout layoutRefundRequests = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundRequests == null) {
        break missingId;
      }

      // Only the RadioGroup is resolved; its RadioButton children are not looked up, so their
      // absence is not checked here.
      id = R.id.rg_emotions;
      RadioGroup rgEmotions = ViewBindings.findChildViewById(rootView, id);
      if (rgEmotions == null) {
        break missingId;
      }

      // Both lists are required; a layout without either id fails here, even though the lists hold
      // no data at this point.
      id = R.id.rv_final_payments;
      RecyclerView rvFinalPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvFinalPayments == null) {
        break missingId;
      }

      id = R.id.rv_product_image_list;
      RecyclerView rvProductImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductImageList == null) {
        break missingId;
      }

      id = R.id.tv_address_description;
      AppCompatTextView tvAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDescription == null) {
        break missingId;
      }

      id = R.id.tv_address_type;
      AppCompatTextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.tv_applied_coupon_txt;
      AppCompatTextView tvAppliedCouponTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedCouponTxt == null) {
        break missingId;
      }

      id = R.id.tv_cancellation_msg_txt;
      AppCompatTextView tvCancellationMsgTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationMsgTxt == null) {
        break missingId;
      }

      id = R.id.tv_cancellation_reason_txt;
      AppCompatTextView tvCancellationReasonTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationReasonTxt == null) {
        break missingId;
      }

      id = R.id.tv_coupon_txt;
      AppCompatTextView tvCouponTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTxt == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      AppCompatTextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_delivery_now;
      AppCompatTextView tvDeliveryNow = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryNow == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      AppCompatTextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_download_order_invoice;
      AppCompatTextView tvDownloadOrderInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadOrderInvoice == null) {
        break missingId;
      }

      id = R.id.tv_edit_review;
      AppCompatTextView tvEditReview = ViewBindings.findChildViewById(rootView, id);
      if (tvEditReview == null) {
        break missingId;
      }

      id = R.id.tv_final_payments;
      AppCompatTextView tvFinalPayments = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPayments == null) {
        break missingId;
      }

      id = R.id.tv_items;
      AppCompatTextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      id = R.id.tv_more_product;
      AppCompatTextView tvMoreProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreProduct == null) {
        break missingId;
      }

      // Found as an AppCompatEditText under tv_notes; a non-editable text view with this id would
      // not match the declared type.
      id = R.id.tv_notes;
      AppCompatEditText tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_notes_txt;
      AppCompatTextView tvNotesTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesTxt == null) {
        break missingId;
      }

      id = R.id.tv_optional_txt;
      AppCompatTextView tvOptionalTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionalTxt == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      AppCompatTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      AppCompatTextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_prices_txt;
      AppCompatTextView tvPricesTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPricesTxt == null) {
        break missingId;
      }

      id = R.id.tv_products;
      AppCompatTextView tvProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvProducts == null) {
        break missingId;
      }

      id = R.id.tv_products_count;
      AppCompatTextView tvProductsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsCount == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      AppCompatTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rating_note;
      AppCompatTextView tvRatingNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingNote == null) {
        break missingId;
      }

      id = R.id.tv_refund_requests;
      AppCompatTextView tvRefundRequests = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundRequests == null) {
        break missingId;
      }

      id = R.id.tv_refund_txt;
      AppCompatTextView tvRefundTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTxt == null) {
        break missingId;
      }

      id = R.id.tv_view_delivery_vat_invoice_txt;
      AppCompatTextView tvViewDeliveryVatInvoiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDeliveryVatInvoiceTxt == null) {
        break missingId;
      }

      id = R.id.tv_your_review_helps_txt;
      AppCompatTextView tvYourReviewHelpsTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvYourReviewHelpsTxt == null) {
        break missingId;
      }

      // Last lookup of the alphabetical run; the lookups after this one follow the later field
      // order instead.
      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Lookups from here follow the order of the later fields rather than alphabetical order, so
      // a missing tv_price is reported before a missing delivery_sar_txt.
      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_price;
      AppCompatTextView tvSubtotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalPrice == null) {
        break missingId;
      }

      // Looked up by its own id, delivery_sar_txt, which has no tv_ prefix unlike the surrounding
      // ids.
      id = R.id.delivery_sar_txt;
      AppCompatTextView deliverySarTxt = ViewBindings.findChildViewById(rootView, id);
      if (deliverySarTxt == null) {
        break missingId;
      }

      id = R.id.tv_delivery_total;
      AppCompatTextView tvDeliveryTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTotal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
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

      id = R.id.tv_subtotal_price_at_ordering;
      AppCompatTextView tvSubtotalPriceAtOrdering = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalPriceAtOrdering == null) {
        break missingId;
      }

      id = R.id.tv_total_at_ordering;
      AppCompatTextView tvTotalAtOrdering = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAtOrdering == null) {
        break missingId;
      }

      // Group helpers are looked up like other children because a ConstraintLayout Group is itself
      // a view in the tree.
      id = R.id.group_wallet_balance;
      Group groupWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (groupWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance_value;
      AppCompatTextView tvWalletBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount_total;
      AppCompatTextView tvCouponDiscountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscountTotal == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      AppCompatTextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.sar_coupon_discount_txt;
      AppCompatTextView sarCouponDiscountTxt = ViewBindings.findChildViewById(rootView, id);
      if (sarCouponDiscountTxt == null) {
        break missingId;
      }

      id = R.id.tv_coupon_warning_msg;
      AppCompatTextView tvCouponWarningMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponWarningMsg == null) {
        break missingId;
      }

      // The second Group; like groupWalletBalance it must exist in the layout even when its views
      // are never shown.
      id = R.id.group_payment_fees;
      Group groupPaymentFees = ViewBindings.findChildViewById(rootView, id);
      if (groupPaymentFees == null) {
        break missingId;
      }

      // Final lookup; only after this succeeds does control reach the constructor call.
      id = R.id.tv_payment_fees_value;
      AppCompatTextView tvPaymentFeesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFeesValue == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, which throws ClassCastException for any other root type,
      // and passes the three included bindings in place of their raw views.
      return new FragmentOrderDetailsBinding((FrameLayout) rootView, btCancelOrder,
          btEditOrderProducts, btReOrder, btShowProducts, cvPrice, cvSubtotalPriceAtOrdering,
          cvTotalAtOrdering, binding_feedBackLayout, ivCopyOrderNumber, ivEditNotes, ivEditTime,
          ivOrderStatus, ivRate, layoutAppliedCoupon, layoutBillingAtOrdering,
          binding_layoutBillingSummary, layoutDeliveryTime, layoutNotes, layoutOrderRate,
          binding_layoutPaymentMethods, layoutProductsOutOfStock, layoutRefundRequests, rgEmotions,
          rvFinalPayments, rvProductImageList, tvAddressDescription, tvAddressType,
          tvAppliedCouponTxt, tvCancellationMsgTxt, tvCancellationReasonTxt, tvCouponTxt,
          tvCouponType, tvDeliveryNow, tvDeliveryTime, tvDownloadOrderInvoice, tvEditReview,
          tvFinalPayments, tvItems, tvMoreProduct, tvNotes, tvNotesTxt, tvOptionalTxt,
          tvOrderNumber, tvOrderTime, tvPricesTxt, tvProducts, tvProductsCount, tvRate,
          tvRatingNote, tvRefundRequests, tvRefundTxt, tvViewDeliveryVatInvoiceTxt,
          tvYourReviewHelpsTxt, viewSeparator, tvPrice, tvSubtotalPrice, deliverySarTxt,
          tvDeliveryTotal, tvTotal, tvSubtotalTxt, tvTotalTxt, tvSubtotalPriceAtOrdering,
          tvTotalAtOrdering, groupWalletBalance, tvWalletBalanceValue, tvCouponDiscountTotal,
          tvCouponDiscount, sarCouponDiscountTxt, tvCouponWarningMsg, groupPaymentFees,
          tvPaymentFeesValue);
    }
    // Turns the int id of the first missing view into its resource name, in the package:id/name
    // form such as tv_payment_fees_value, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
