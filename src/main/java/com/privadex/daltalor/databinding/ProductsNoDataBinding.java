/*
 * Binds a layout whose ConstraintLayout root serves both as rootView and as layoutNoProducts, and
 * holds its two text views. bind also requires an image view with its own id to be present.
 * Lookups run in a fixed order, and the first absent id is reported in a NullPointerException.
 * Only bind is offered, so callers inflate the layout themselves.
 */
package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class ProductsNoDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutNoProducts;

  @NonNull
  public final AppCompatTextView tvGoSoon;

  @NonNull
  public final AppCompatTextView tvNoData;

  public ProductsNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutNoProducts, @NonNull AppCompatTextView tvGoSoon,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.layoutNoProducts = layoutNoProducts;
    this.tvGoSoon = tvGoSoon;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsNoDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. For
    // instance, a layout without tv_goSoon passes the img_no_data check and then fails at the
    // second lookup, which reports tv_goSoon.
    missingId: {
      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      // Binding requires this image view to exist even though the constructor never receives it.
      if (imgNoData == null) {
        break missingId;
      }

      // No lookup happens here: layoutNoProducts is the root itself, so both fields point at the
      // same ConstraintLayout. This cast throws ClassCastException if the root is another type.
      ConstraintLayout layoutNoProducts = (ConstraintLayout) rootView;

      id = R.id.tv_goSoon;
      AppCompatTextView tvGoSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSoon == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ProductsNoDataBinding((ConstraintLayout) rootView, layoutNoProducts, tvGoSoon,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
