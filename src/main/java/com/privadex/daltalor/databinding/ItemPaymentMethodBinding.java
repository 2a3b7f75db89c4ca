/*
 * Binds a payment-method row under a ConstraintLayout root, exposing a ConstraintLayout Group, two
 * image views (ivTamara and ivWallet), a platform RadioButton and two text views. inflate builds
 * the tree from item_payment_method and hands it to bind. bind checks six IDs in a fixed order,
 * returning a holder only when every child exists and otherwise throwing a NullPointerException
 * with the first missing ID's name.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * groupPaymentType is a ConstraintLayout Group, which in that library applies its own visibility
   * to every view it references, so toggling it shows or hides those views together.
   */
  @NonNull
  public final Group groupPaymentType;

  @NonNull
  public final ImageView ivTamara;

  @NonNull
  public final ImageView ivWallet;

  /**
   * rbPayment is the platform RadioButton, not the AppCompat variant used by other rows, so the
   * view in the layout only needs to be a RadioButton or a subclass.
   */
  @NonNull
  public final RadioButton rbPayment;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvPaymentType;

  public ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupPaymentType, @NonNull ImageView ivTamara, @NonNull ImageView ivWallet,
      @NonNull RadioButton rbPayment, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvPaymentType) {
    this.rootView = rootView;
    this.groupPaymentType = groupPaymentType;
    this.ivTamara = ivTamara;
    this.ivWallet = ivWallet;
    this.rbPayment = rbPayment;
    this.tvHint = tvHint;
    this.tvPaymentType = tvPaymentType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation lets parent supply layout parameters; when attachToParent is true,
    // parent is dereferenced below and must not be null.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // group_payment_type is checked first and tv_payment_type last; with both iv_wallet and
    // tv_hint absent, only iv_wallet is reported since the block stops at the first null.
    missingId: {
      id = R.id.group_payment_type;
      Group groupPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (groupPaymentType == null) {
        break missingId;
      }

      id = R.id.iv_tamara;
      ImageView ivTamara = ViewBindings.findChildViewById(rootView, id);
      if (ivTamara == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.rb_payment;
      RadioButton rbPayment = ViewBindings.findChildViewById(rootView, id);
      if (rbPayment == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      AppCompatTextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the six children follow the constructor's
      // parameter order, where ivTamara and ivWallet share a type and must not be swapped.
      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, groupPaymentType, ivTamara,
          ivWallet, rbPayment, tvHint, tvPaymentType);
    }
    // id still identifies the failed lookup; getResourceName converts it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
