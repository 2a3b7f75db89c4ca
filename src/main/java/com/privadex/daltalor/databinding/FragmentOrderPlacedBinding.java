/*
 * Keeps typed references to the views of the fragment_order_placed layout. inflate builds the view
 * tree, optionally adds it to a parent, then hands it to bind. bind finds each required child by
 * id and either builds the holder or throws, naming the first id it could not find.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

public final class FragmentOrderPlacedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialButton btContinueShopping;
    @NonNull
    public final MaterialButton btTrackOrder;
    @NonNull
    public final PricingComposeView cvOrderAmount;
    @NonNull
    public final AppCompatTextView tvDeliveryAddress;
    @NonNull
    public final AppCompatTextView tvDeliveryTime;
    @NonNull
    public final AppCompatTextView tvFailedDeliveryTxt;
    @NonNull
    public final AppCompatTextView tvOrderNumber;

    public FragmentOrderPlacedBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btContinueShopping,
            @NonNull MaterialButton btTrackOrder, @NonNull PricingComposeView cvOrderAmount,
            @NonNull AppCompatTextView tvDeliveryAddress, @NonNull AppCompatTextView tvDeliveryTime,
            @NonNull AppCompatTextView tvFailedDeliveryTxt, @NonNull AppCompatTextView tvOrderNumber) {
        this.rootView = rootView;
        this.btContinueShopping = btContinueShopping;
        this.btTrackOrder = btTrackOrder;
        this.cvOrderAmount = cvOrderAmount;
        this.tvDeliveryAddress = tvDeliveryAddress;
        this.tvDeliveryTime = tvDeliveryTime;
        this.tvFailedDeliveryTxt = tvFailedDeliveryTxt;
        this.tvOrderNumber = tvOrderNumber;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentOrderPlacedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPlacedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, not parent. When
    // parent is given it only supplies layout parameters, and attaching happens in the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_order_placed, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPlacedBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so after a failed lookup it names the missing
    // view.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor. Checks run top
    // to bottom and stop at the first absent view: if bt_continue_shopping is found but
    // bt_track_order is not, id is R.id.bt_track_order at the break and the five ids after it are
    // never looked up.
    missingId: {
      id = R.id.bt_continue_shopping;
      MaterialButton btContinueShopping = ViewBindings.findChildViewById(rootView, id);
      if (btContinueShopping == null) {
        break missingId;
      }

      id = R.id.bt_track_order;
      MaterialButton btTrackOrder = ViewBindings.findChildViewById(rootView, id);
      if (btTrackOrder == null) {
        break missingId;
      }

      id = R.id.cv_order_amount;
      PricingComposeView cvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address;
      AppCompatTextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      AppCompatTextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_failed_delivery_txt;
      AppCompatTextView tvFailedDeliveryTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedDeliveryTxt == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      AppCompatTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentOrderPlacedBinding((LinearLayout) rootView, btContinueShopping,
          btTrackOrder, cvOrderAmount, tvDeliveryAddress, tvDeliveryTime, tvFailedDeliveryTxt,
          tvOrderNumber);
    }
    // Turns the numeric id into its package:id/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
