/*
 * Binds a layout whose root is a NestedScrollView, holding a close image, a RecyclerView and a
 * nested binding for an included layout. bind finds the included view by id and passes it to
 * ItemDeliverySegmentationBinding.bind, then stores the resulting binding instead of the raw view.
 * Only bind is offered, so callers inflate the layout themselves.
 */
package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class SheetDeliverySegmentationBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A nested binding object rather than a view; callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final ItemDeliverySegmentationBinding onDemandDeliveryFee;

  @NonNull
  public final RecyclerView rvLists;

  public SheetDeliverySegmentationBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivClose, @NonNull ItemDeliverySegmentationBinding onDemandDeliveryFee,
      @NonNull RecyclerView rvLists) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.onDemandDeliveryFee = onDemandDeliveryFee;
    this.rvLists = rvLists;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDeliverySegmentationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.on_demand_delivery_fee;
      // Held as a plain View because it is only handed on to the nested binding's bind method.
      View onDemandDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (onDemandDeliveryFee == null) {
        break missingId;
      }
      // No catch surrounds this call, so any exception the nested bind throws leaves this method
      // directly instead of taking the missing-id path.
      ItemDeliverySegmentationBinding binding_onDemandDeliveryFee = ItemDeliverySegmentationBinding.bind(onDemandDeliveryFee);

      // This lookup runs only after the nested binding has succeeded, so a failure inside the
      // included layout hides whether rv_lists exists.
      id = R.id.rv_lists;
      RecyclerView rvLists = ViewBindings.findChildViewById(rootView, id);
      if (rvLists == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new SheetDeliverySegmentationBinding((NestedScrollView) rootView, ivClose,
          binding_onDemandDeliveryFee, rvLists);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
