/*
 * Gives typed access to the fragment_review_order_after_edit layout. Its LinearLayout root holds
 * two buttons, five PricingComposeView instances, a ConstraintLayout Group, an image, a toolbar
 * include and five text views. Both inflate overloads create the tree and return bind's result.
 * bind resolves the fifteen children by id in alphabetical order, wraps the include, and only then
 * constructs the holder, so bind never returns a binding with a missing view.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

/**
 * View binding for reviewing an order after it was edited.
 *
 * It holds the order summary amounts, the order number with a copy icon, a wallet-balance group
 * and the Cancel and Apply changes buttons.
 */
public final class FragmentReviewOrderAfterEditBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot hands back this object.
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
   * PricingComposeView under cv_price, one of five views of this type; only the id used in bind
   * distinguishes it from the others.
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

  /**
   * AppCompatTextView under tv_items, required like every other child.
   */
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
   * Sixteen parameters in bind's order. With five PricingComposeView and five AppCompatTextView
   * arguments, a reordering compiles but swaps fields unless bind is updated too.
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
    // Straight assignments with no checks; the @NonNull annotations are not enforced at runtime,
    // so non-null values come from bind.
    this.rootView = rootView;
    this.btApplyChanges = btApplyChanges;
    this.btCancel = btCancel;
    this.cvCouponDiscountTotal = cvCouponDiscountTotal;
    this.cvPrice = cvPrice;
    this.cvSubtotalPrice = cvSubtotalPrice;
    this.cvTotal = cvTotal;
    this.cvWalletBalanceValue = cvWalletBalanceValue;
    this.groupWalletBalance = groupWalletBalance;
    this.ivCopyOrderNumber = ivCopyOrderNumber;
    this.toolbarOrders = toolbarOrders;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvDeliveryTotal = tvDeliveryTotal;
    this.tvItems = tvItems;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
  }

  /**
   * Satisfies ViewBinding by returning rootView typed as View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewOrderAfterEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewOrderAfterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent true adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_review_order_after_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one produced by inflate.
   */
  @NonNull
  public static FragmentReviewOrderAfterEditBinding bind(@NonNull View rootView) {
    int id;
    // The first id not found ends the block with id set to it. If, say, group_wallet_balance and
    // tv_order_time are both missing, group_wallet_balance is the one reported.
    missingId: {
      // The generic lookup is cast to MaterialButton at this assignment, so a view of another
      // class under bt_apply_changes throws ClassCastException, not the missing-id exception.
      id = R.id.bt_apply_changes;
      MaterialButton btApplyChanges = ViewBindings.findChildViewById(rootView, id);
      if (btApplyChanges == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      MaterialButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.cv_coupon_discount_total;
      PricingComposeView cvCouponDiscountTotal = ViewBindings.findChildViewById(rootView, id);
      if (cvCouponDiscountTotal == null) {
        break missingId;
      }

      id = R.id.cv_price;
      PricingComposeView cvPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvPrice == null) {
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

      // Group is a ConstraintLayout helper that is itself a View, so the same lookup finds it;
      // visibility set on it applies to the views it references.
      id = R.id.group_wallet_balance;
      Group groupWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (groupWalletBalance == null) {
        break missingId;
      }

      id = R.id.iv_copy_order_number;
      ImageView ivCopyOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyOrderNumber == null) {
        break missingId;
      }

      // Fetched as a plain View and passed to ToolbarSecondLevelBinding.bind before the text-view
      // lookups continue.
      id = R.id.toolbar_orders;
      View toolbarOrders = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOrders == null) {
        break missingId;
      }
      ToolbarSecondLevelBinding binding_toolbarOrders = ToolbarSecondLevelBinding.bind(toolbarOrders);

      id = R.id.tv_coupon_discount;
      AppCompatTextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_delivery_total;
      AppCompatTextView tvDeliveryTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTotal == null) {
        break missingId;
      }

      id = R.id.tv_items;
      AppCompatTextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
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

      // Every local here passed its null check. The cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new FragmentReviewOrderAfterEditBinding((LinearLayout) rootView, btApplyChanges,
          btCancel, cvCouponDiscountTotal, cvPrice, cvSubtotalPrice, cvTotal, cvWalletBalanceValue,
          groupWalletBalance, ivCopyOrderNumber, binding_toolbarOrders, tvCouponDiscount,
          tvDeliveryTotal, tvItems, tvOrderNumber, tvOrderTime);
    }
    // The thrown message carries the full resource name of id, for example one ending in
    // id/bt_apply_changes when the first lookup already fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
