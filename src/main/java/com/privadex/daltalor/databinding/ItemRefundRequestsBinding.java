/*
 * Binds a refund request row whose ConstraintLayout root holds a pricing view for the amount, a
 * status image, two text views and a separator view. inflate builds the row from
 * item_refund_requests and hands the root to bind. bind resolves the five children in a fixed
 * order, stopping at the first one absent and throwing with its resource name, and otherwise
 * builds the binding with all fields set once.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

public final class ItemRefundRequestsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PricingComposeView cvRefundAmount;

  @NonNull
  public final ImageView ivRefundStatus;

  @NonNull
  public final AppCompatTextView tvLastUpdate;

  @NonNull
  public final AppCompatTextView tvRefundNumber;

  @NonNull
  public final View viewSeparator;

  /**
   * The two text view parameters share a type, so keeping tvLastUpdate before tvRefundNumber both
   * here and in the call in bind is what stops the two from being swapped silently.
   */
  public ItemRefundRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PricingComposeView cvRefundAmount, @NonNull ImageView ivRefundStatus,
      @NonNull AppCompatTextView tvLastUpdate, @NonNull AppCompatTextView tvRefundNumber,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.cvRefundAmount = cvRefundAmount;
    this.ivRefundStatus = ivRefundStatus;
    this.tvLastUpdate = tvLastUpdate;
    this.tvRefundNumber = tvRefundNumber;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and attaches manually only when attachToParent is true; in
   * that case a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ItemRefundRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_refund_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all five ids; a child of the wrong class under
   * one of them fails with ClassCastException at its assignment rather than being treated as
   * missing.
   */
  @NonNull
  public static ItemRefundRequestsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first null leaves id naming that view: if
    // cv_refund_amount and iv_refund_status are found but tv_last_update is not, the message names
    // tv_last_update.
    missingId: {
      id = R.id.cv_refund_amount;
      PricingComposeView cvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (cvRefundAmount == null) {
        break missingId;
      }

      id = R.id.iv_refund_status;
      ImageView ivRefundStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRefundStatus == null) {
        break missingId;
      }

      id = R.id.tv_last_update;
      AppCompatTextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tv_refund_number;
      AppCompatTextView tvRefundNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNumber == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new ItemRefundRequestsBinding((ConstraintLayout) rootView, cvRefundAmount,
          ivRefundStatus, tvLastUpdate, tvRefundNumber, viewSeparator);
    }
    // getResourceName expands the numeric id into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
