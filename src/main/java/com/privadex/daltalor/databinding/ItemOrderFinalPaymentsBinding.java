/*
 * Binds a payment line item whose ConstraintLayout root holds a PricingComposeView (cvPaidAmount),
 * a payment type text (tvPaymentType) and a plain view (view). inflate creates the tree from
 * item_order_final_payments and hands it to bind, which resolves the three children by ID.
 * Construction succeeds only when every child is present; otherwise bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

public final class ItemOrderFinalPaymentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PricingComposeView cvPaidAmount;

  @NonNull
  public final AppCompatTextView tvPaymentType;

  @NonNull
  public final View view;

  public ItemOrderFinalPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PricingComposeView cvPaidAmount, @NonNull AppCompatTextView tvPaymentType,
      @NonNull View view) {
    this.rootView = rootView;
    this.cvPaidAmount = cvPaidAmount;
    this.tvPaymentType = tvPaymentType;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFinalPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_final_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFinalPaymentsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so the error path below can report exactly which of the three
    // IDs failed; for example, cv_paid_amount present and tv_payment_type absent reports
    // tv_payment_type.
    missingId: {
      id = R.id.cv_paid_amount;
      // The generic lookup returns whatever view carries this ID; if that view is not a
      // PricingComposeView, the assignment throws a ClassCastException instead of a null result.
      PricingComposeView cvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (cvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      AppCompatTextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All three children were found at this point; the only remaining failure is the root not
      // being a ConstraintLayout.
      return new ItemOrderFinalPaymentsBinding((ConstraintLayout) rootView, cvPaidAmount,
          tvPaymentType, view);
    }
    // Translating the ID with getResourceName makes the message show the ID's name rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
