package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * Holds the views of one wallet transaction row. The amount is a PricingComposeView, while the
 * dates and type label are plain text views.
 */
public final class ItemWalletTransactionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PricingComposeView cvWalletAmount;

  @NonNull
  public final ImageView ivWalletType;

  @NonNull
  public final AppCompatTextView tvExpireDate;

  @NonNull
  public final AppCompatTextView tvExpireInTxt;

  @NonNull
  public final AppCompatTextView tvTransactionDate;

  @NonNull
  public final AppCompatTextView tvWalletTypeTxt;

  @NonNull
  public final View view;

  /**
   * Four AppCompatTextView arguments follow each other. Swapping tvExpireDate and
   * tvTransactionDate is still accepted by Java but shows each date in the other's view.
   */
  public ItemWalletTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PricingComposeView cvWalletAmount, @NonNull ImageView ivWalletType,
      @NonNull AppCompatTextView tvExpireDate, @NonNull AppCompatTextView tvExpireInTxt,
      @NonNull AppCompatTextView tvTransactionDate, @NonNull AppCompatTextView tvWalletTypeTxt,
      @NonNull View view) {
    this.rootView = rootView;
    this.cvWalletAmount = cvWalletAmount;
    this.ivWalletType = ivWalletType;
    this.tvExpireDate = tvExpireDate;
    this.tvExpireInTxt = tvExpireInTxt;
    this.tvTransactionDate = tvTransactionDate;
    this.tvWalletTypeTxt = tvWalletTypeTxt;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
