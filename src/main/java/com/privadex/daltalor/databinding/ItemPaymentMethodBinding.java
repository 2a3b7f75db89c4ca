package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets visibility for all the views it references, so changing a
   * member's visibility directly can be overridden by the group.
   */
  @NonNull
  public final Group groupPaymentType;

  @NonNull
  public final ImageView ivTamara;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final RadioButton rbPayment;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvPaymentType;

  /**
   * ivTamara and ivWallet share a type, so their argument order must follow the field order.
   */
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
}
