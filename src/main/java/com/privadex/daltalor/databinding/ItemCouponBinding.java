/*
 * Binds item_coupon, a MaterialCardView holding six TextViews. inflate creates the card and passes
 * it to bind. bind resolves the six ids in order and builds the holder, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.privadex.daltalor.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * All six fields share the TextView type, so constructor arguments given in the wrong order
   * would still compile; bind passes them in declaration order.
   */
  @NonNull
  public final TextView tvCouponAction;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvCurrencyLabel;

  @NonNull
  public final TextView tvMinAmount;

  public ItemCouponBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvCouponAction,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvCouponCode,
      @NonNull TextView tvCouponType, @NonNull TextView tvCurrencyLabel,
      @NonNull TextView tvMinAmount) {
    this.rootView = rootView;
    this.tvCouponAction = tvCouponAction;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponType = tvCouponType;
    this.tvCurrencyLabel = tvCurrencyLabel;
    this.tvMinAmount = tvMinAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the root is added to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the error path can report it.
    int id;
    // For example, a card lacking tv_currency_label passes four lookups and breaks at the fifth
    // with id set to R.id.tv_currency_label, so tv_min_amount is never searched.
    missingId: {
      id = R.id.tv_coupon_action;
      TextView tvCouponAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAction == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_code;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_currency_label;
      TextView tvCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.tv_min_amount;
      TextView tvMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinAmount == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView.
      return new ItemCouponBinding((MaterialCardView) rootView, tvCouponAction, tvCouponAmount,
          tvCouponCode, tvCouponType, tvCurrencyLabel, tvMinAmount);
    }
    // getResourceName renders the id as package:type/entry for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
