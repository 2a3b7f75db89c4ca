/*
 * Binds a coupons section: a LinearLayout root holding a coupon title and a RecyclerView of
 * coupons. There is no inflate method, so bind takes an already inflated root and returns a
 * binding only when both children exist.
 */
package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class CouponsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final TextView tvCouponTitle;

  /**
   * Stores the references only; the RecyclerView gets no adapter here.
   */
  public CouponsLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCoupons,
      @NonNull TextView tvCouponTitle) {
    this.rootView = rootView;
    this.rvCoupons = rvCoupons;
    this.tvCouponTitle = tvCouponTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsLayoutBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.rv_coupons;
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this unchecked cast throws ClassCastException.
      return new CouponsLayoutBinding((LinearLayout) rootView, rvCoupons, tvCouponTitle);
    }
    // When both children are missing, the message names rv_coupons, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
