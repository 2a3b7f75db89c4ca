/*
 * Binds an order-status card whose MaterialCardView root holds four MaterialButtons, a
 * PricingComposeView, a status image, a ConstraintLayout for the delivery date, an image view
 * (tvDeliveryNow) and five text views. inflate creates the tree from item_orders_status and passes
 * it to bind, which resolves thirteen children by ID in a fixed order. A holder is returned only
 * when every child is present; the first absent one stops the search and its name goes into a
 * NullPointerException. Callers then reach the buttons and texts through the final fields.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

/**
 * All fourteen fields, including rootView, are final and assigned once, so a binding always refers
 * to the single view tree passed to bind.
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
   * tvDeliveryNow is declared as an AppCompatImageView despite its tv prefix, so the view carrying
   * tv_delivery_now must be an image view, or the lookup in bind throws a ClassCastException.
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
   * Parameter order matches the argument order in bind; the four MaterialButtons and the five
   * AppCompatTextViews share types, so reordering either group would compile yet wire the wrong
   * views.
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

  @NonNull
  public static ItemOrdersStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the card; the addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_orders_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdersStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow bt_order_details, bt_rate_order, bt_re_order, bt_track, cv_price,
    // iv_order_status, layout_delivery_date, tv_delivery_date, tv_delivery_now, tv_edit, tv_items,
    // tv_order_number, tv_order_time; if both bt_track and tv_items are absent, only bt_track is
    // reported because the block exits at the first miss.
    missingId: {
      id = R.id.bt_order_details;
      MaterialButton btOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (btOrderDetails == null) {
        break missingId;
      }

      id = R.id.bt_rate_order;
      MaterialButton btRateOrder = ViewBindings.findChildViewById(rootView, id);
      if (btRateOrder == null) {
        break missingId;
      }

      id = R.id.bt_re_order;
      MaterialButton btReOrder = ViewBindings.findChildViewById(rootView, id);
      if (btReOrder == null) {
        break missingId;
      }

      id = R.id.bt_track;
      MaterialButton btTrack = ViewBindings.findChildViewById(rootView, id);
      if (btTrack == null) {
        break missingId;
      }

      id = R.id.cv_price;
      PricingComposeView cvPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvPrice == null) {
        break missingId;
      }

      id = R.id.iv_order_status;
      ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      // layoutDeliveryDate is looked up from rootView like the other children, and tvDeliveryDate
      // is found by its own lookup rather than through this container.
      id = R.id.layout_delivery_date;
      ConstraintLayout layoutDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_delivery_date;
      AppCompatTextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_delivery_now;
      AppCompatImageView tvDeliveryNow = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryNow == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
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

      // The cast requires a MaterialCardView root; the thirteen children are passed in constructor
      // order.
      return new ItemOrdersStatusBinding((MaterialCardView) rootView, btOrderDetails, btRateOrder,
          btReOrder, btTrack, cvPrice, ivOrderStatus, layoutDeliveryDate, tvDeliveryDate,
          tvDeliveryNow, tvEdit, tvItems, tvOrderNumber, tvOrderTime);
    }
    // id names the child whose lookup returned null, and getResourceName converts it into the
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
