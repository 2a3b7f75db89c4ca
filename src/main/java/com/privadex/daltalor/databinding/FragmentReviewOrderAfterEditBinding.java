package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * View binding for reviewing an order after it was edited.
 *
 * It holds the order summary amounts, the order number with a copy icon, a wallet-balance group
 * and the Cancel and Apply changes buttons.
 */
public final class FragmentReviewOrderAfterEditBinding implements ViewBinding {
  /**
   * This is the root of the layout. getRoot returns it rather than any of the summary views.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Button that applies the changes to the order.
   */
  @NonNull
  public final MaterialButton btApplyChanges;

  /**
   * Button that cancels the edits.
   */
  @NonNull
  public final MaterialButton btCancel;

  /**
   * Coupon discount total of the order.
   */
  @NonNull
  public final PricingComposeView cvCouponDiscountTotal;

  /**
   * This is a fifth PricingComposeView alongside the subtotal, coupon discount, total and
   * wallet-balance views. Because all five share one type, mixing them up still compiles.
   */
  @NonNull
  public final PricingComposeView cvPrice;

  /**
   * Subtotal of the order.
   */
  @NonNull
  public final PricingComposeView cvSubtotalPrice;

  /**
   * Total of the order.
   */
  @NonNull
  public final PricingComposeView cvTotal;

  /**
   * Wallet balance amount.
   */
  @NonNull
  public final PricingComposeView cvWalletBalanceValue;

  /**
   * Group of the wallet-balance views.
   */
  @NonNull
  public final Group groupWalletBalance;

  /**
   * Copy icon next to the order number.
   */
  @NonNull
  public final ImageView ivCopyOrderNumber;

  /**
   * Second-level toolbar of the screen.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarOrders;

  /**
   * Label for the coupon discount line.
   */
  @NonNull
  public final AppCompatTextView tvCouponDiscount;

  /**
   * Delivery total text.
   */
  @NonNull
  public final AppCompatTextView tvDeliveryTotal;

  @NonNull
  public final AppCompatTextView tvItems;

  /**
   * The displayed order-number text.
   */
  @NonNull
  public final AppCompatTextView tvOrderNumber;

  /**
   * The displayed order-time text.
   */
  @NonNull
  public final AppCompatTextView tvOrderTime;

  /**
   * Sixteen references are stored in parameter order. There are five PricingComposeViews and five
   * AppCompatTextViews, so swapping two arguments of the same type compiles but shows amounts or
   * texts in the wrong place.
   */
  public FragmentReviewOrderAfterEditBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btApplyChanges, @NonNull MaterialButton btCancel,
      @NonNull PricingComposeView cvCouponDiscountTotal, @NonNull PricingComposeView cvPrice,
      @NonNull PricingComposeView cvSubtotalPrice, @NonNull PricingComposeView cvTotal,
      @NonNull PricingComposeView cvWalletBalanceValue, @NonNull Group groupWalletBalance,
      @NonNull ImageView ivCopyOrderNumber, @NonNull ToolbarSecondLevelBinding toolbarOrders,
      @NonNull AppCompatTextView tvCouponDiscount, @NonNull AppCompatTextView tvDeliveryTotal,
      @NonNull AppCompatTextView tvItems, @NonNull AppCompatTextView tvOrderNumber,
      @NonNull AppCompatTextView tvOrderTime) {
    this.rootView = rootView;
    this.btApplyChanges = btApplyChanges;
    this.btCancel = btCancel;
    this.cvCouponDiscountTotal = cvCouponDiscountTotal;
    this.cvPrice = cvPrice;
    this.cvSubtotalPrice = cvSubtotalPrice;
    this.cvTotal = cvTotal;
    this.cvWalletBalanceValue = cvWalletBalanceValue;
    // A ConstraintLayout Group applies its visibility to every view it references. Toggling this
    // field shows or hides all the wallet-balance views together.
    this.groupWalletBalance = groupWalletBalance;
    this.ivCopyOrderNumber = ivCopyOrderNumber;
    this.toolbarOrders = toolbarOrders;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvDeliveryTotal = tvDeliveryTotal;
    this.tvItems = tvItems;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
