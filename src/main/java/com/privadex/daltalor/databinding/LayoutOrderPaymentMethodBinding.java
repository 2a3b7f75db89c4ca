/*
 * Binds a payment method section whose root is a LinearLayout holding two payment type text views
 * and a plain view. There is no inflate method, so callers pass an already inflated root to bind.
 * bind looks up the three children in order and throws with the resource name of the first one
 * missing.
 */
package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class LayoutOrderPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvPaymentType;

  @NonNull
  public final AppCompatTextView tvSecondPaymentType;

  @NonNull
  public final View view;

  public LayoutOrderPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvPaymentType, @NonNull AppCompatTextView tvSecondPaymentType,
      @NonNull View view) {
    this.rootView = rootView;
    this.tvPaymentType = tvPaymentType;
    this.tvSecondPaymentType = tvSecondPaymentType;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * tv_payment_type is looked up first, so a layout lacking both text views reports that id; after
   * all three lookups succeed, the root is cast to LinearLayout, and any other root class throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutOrderPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_payment_type;
      AppCompatTextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_second_payment_type;
      AppCompatTextView tvSecondPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPaymentType == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutOrderPaymentMethodBinding((LinearLayout) rootView, tvPaymentType,
          tvSecondPaymentType, view);
    }
    // The failing id is expanded into its package:type/entry name so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
