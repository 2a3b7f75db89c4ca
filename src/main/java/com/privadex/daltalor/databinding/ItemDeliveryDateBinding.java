/*
 * Wraps the item_delivery_date layout in a holder of typed view references: two PricingComposeView
 * price views, a nested ConstraintLayout, a radio button and two text views under a
 * ConstraintLayout root. inflate builds the layout, optionally adds it to parent, then delegates
 * to bind. bind resolves the six children in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. The holder is built only after every lookup has
 * succeeded, so no field is ever left null.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

public final class ItemDeliveryDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PricingComposeView cvOriginalPrice;

  @NonNull
  public final PricingComposeView cvPrice;

  /**
   * This is a ConstraintLayout nested inside the root and is a separate object from rootView; bind
   * finds it among the root's descendants by the parent_layout id.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatRadioButton rbTime;

  @NonNull
  public final AppCompatTextView tvFree;

  @NonNull
  public final TextView tvUnavailable;

  public ItemDeliveryDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull PricingComposeView cvOriginalPrice, @NonNull PricingComposeView cvPrice,
      @NonNull ConstraintLayout parentLayout, @NonNull AppCompatRadioButton rbTime,
      @NonNull AppCompatTextView tvFree, @NonNull TextView tvUnavailable) {
    this.rootView = rootView;
    this.cvOriginalPrice = cvOriginalPrice;
    this.cvPrice = cvPrice;
    this.parentLayout = parentLayout;
    this.rbTime = rbTime;
    this.tvFree = tvFree;
    this.tvUnavailable = tvUnavailable;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can derive layout params for the root; attachment is
    // done separately. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_delivery_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryDateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and id is overwritten before each one.
    // That way the error path below always reports the id whose lookup returned null.
    missingId: {
      id = R.id.cv_original_price;
      PricingComposeView cvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.cv_price;
      PricingComposeView cvPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvPrice == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.rb_time;
      AppCompatRadioButton rbTime = ViewBindings.findChildViewById(rootView, id);
      if (rbTime == null) {
        break missingId;
      }

      id = R.id.tv_free;
      AppCompatTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_unavailable;
      TextView tvUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailable == null) {
        break missingId;
      }

      // rootView itself is cast, not searched for, so this binding needs a layout whose top
      // element is a ConstraintLayout; any other root class fails here with a ClassCastException.
      return new ItemDeliveryDateBinding((ConstraintLayout) rootView, cvOriginalPrice, cvPrice,
          parentLayout, rbTime, tvFree, tvUnavailable);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The exception type is NullPointerException even though nothing null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
