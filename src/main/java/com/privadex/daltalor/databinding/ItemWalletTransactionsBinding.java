/*
 * Binds a wallet transaction row whose ConstraintLayout root holds a pricing view for the amount,
 * a type image, four text views for expiry, transaction date and wallet type, and a plain view.
 * inflate creates the row from item_wallet_transactions and delegates to bind. bind looks up the
 * seven children in a fixed order and either builds the binding or throws with the resource name
 * of the first child not found.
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
   * Four parameters are AppCompatTextViews, so this order and the one in the call in bind must
   * stay identical; a swap between two of them compiles and silently shows text in the wrong view.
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

  /**
   * The inflater returns the row's own root since attachToRoot is false; it is added to parent
   * only when attachToParent is true, and then parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all seven ids; a view of the wrong class under
   * one of them fails with ClassCastException at its assignment instead of breaking out.
   */
  @NonNull
  public static ItemWalletTransactionsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup, so the first null leaves id naming that view; if
    // only view is absent, the six earlier lookups succeed and the message names that last id.
    missingId: {
      id = R.id.cv_wallet_amount;
      PricingComposeView cvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (cvWalletAmount == null) {
        break missingId;
      }

      id = R.id.iv_wallet_type;
      ImageView ivWalletType = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletType == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      AppCompatTextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_expire_in_txt;
      AppCompatTextView tvExpireInTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireInTxt == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      AppCompatTextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_wallet_type_txt;
      AppCompatTextView tvWalletTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTypeTxt == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemWalletTransactionsBinding((ConstraintLayout) rootView, cvWalletAmount,
          ivWalletType, tvExpireDate, tvExpireInTxt, tvTransactionDate, tvWalletTypeTxt, view);
    }
    // getResourceName converts the numeric id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
