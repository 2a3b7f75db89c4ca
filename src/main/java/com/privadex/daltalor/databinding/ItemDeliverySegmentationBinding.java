/*
 * Binds the views of a delivery segmentation row to typed fields: an icon, three text views and a
 * ConstraintLayout root. Only bind is offered here, so callers must supply a view that is already
 * inflated. bind runs five presence checks in a fixed order. Four of the views it finds become
 * fields; the last check only confirms that v_delivery_estimate exists. Any absent id ends the
 * checks and throws with that id's name.
 */
package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class ItemDeliverySegmentationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeliveryIcon;

  @NonNull
  public final AppCompatTextView tvDeliveryFeesTxt;

  @NonNull
  public final AppCompatTextView tvDeliveryFeesValue;

  @NonNull
  public final AppCompatTextView tvSar;

  public ItemDeliverySegmentationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDeliveryIcon, @NonNull AppCompatTextView tvDeliveryFeesTxt,
      @NonNull AppCompatTextView tvDeliveryFeesValue, @NonNull AppCompatTextView tvSar) {
    this.rootView = rootView;
    this.ivDeliveryIcon = ivDeliveryIcon;
    this.tvDeliveryFeesTxt = tvDeliveryFeesTxt;
    this.tvDeliveryFeesValue = tvDeliveryFeesValue;
    this.tvSar = tvSar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliverySegmentationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView by id and yields null when none match; a
      // null sends control to the shared error path with id still naming this view.
      id = R.id.iv_delivery_icon;
      AppCompatImageView ivDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fees_txt;
      AppCompatTextView tvDeliveryFeesTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFeesTxt == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fees_value;
      AppCompatTextView tvDeliveryFeesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFeesValue == null) {
        break missingId;
      }

      id = R.id.tv_sar;
      AppCompatTextView tvSar = ViewBindings.findChildViewById(rootView, id);
      if (tvSar == null) {
        break missingId;
      }

      // Required view that is not kept as a field
      id = R.id.v_delivery_estimate;
      // This check runs after the four stored lookups. So a layout lacking both tv_sar and
      // v_delivery_estimate is reported as missing tv_sar.
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new ItemDeliverySegmentationBinding((ConstraintLayout) rootView, ivDeliveryIcon,
          tvDeliveryFeesTxt, tvDeliveryFeesValue, tvSar);
    }
    // The numeric id is turned into its resource name for the message. A layout that lacks any one
    // of the five ids therefore fails here with a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
