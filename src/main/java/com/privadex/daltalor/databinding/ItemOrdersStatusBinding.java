package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * Read views from these final fields rather than searching the root again. The references cannot
 * be replaced after construction.
 */
public final class ItemOrdersStatusBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btOrderDetails;

  @NonNull
  public final MaterialButton btRateOrder;

  @NonNull
  public final MaterialButton btReOrder;

  @NonNull
  public final MaterialButton btTrack;

  @NonNull
  public final PricingComposeView cvPrice;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final ConstraintLayout layoutDeliveryDate;

  @NonNull
  public final AppCompatTextView tvDeliveryDate;

  /**
   * Despite the tv prefix this field is an AppCompatImageView, so it takes drawables, not text.
   */
  @NonNull
  public final AppCompatImageView tvDeliveryNow;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvItems;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  @NonNull
  public final AppCompatTextView tvOrderTime;

  /**
   * Fourteen views in fixed order. The four MaterialButton parameters share a type, so swapping
   * btReOrder and btTrack compiles and listeners set on one field land on the other button.
   */
  public ItemOrdersStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btOrderDetails, @NonNull MaterialButton btRateOrder,
      @NonNull MaterialButton btReOrder, @NonNull MaterialButton btTrack,
      @NonNull PricingComposeView cvPrice, @NonNull ImageView ivOrderStatus,
      @NonNull ConstraintLayout layoutDeliveryDate, @NonNull AppCompatTextView tvDeliveryDate,
      @NonNull AppCompatImageView tvDeliveryNow, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvItems, @NonNull AppCompatTextView tvOrderNumber,
      @NonNull AppCompatTextView tvOrderTime) {
    this.rootView = rootView;
    this.btOrderDetails = btOrderDetails;
    this.btRateOrder = btRateOrder;
    this.btReOrder = btReOrder;
    this.btTrack = btTrack;
    this.cvPrice = cvPrice;
    this.ivOrderStatus = ivOrderStatus;
    this.layoutDeliveryDate = layoutDeliveryDate;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryNow = tvDeliveryNow;
    this.tvEdit = tvEdit;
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
