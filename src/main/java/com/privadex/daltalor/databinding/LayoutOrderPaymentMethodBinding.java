package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two payment type labels under a LinearLayout root. getRoot returns it as a plain View, so
 * callers that need LinearLayout calls should use rootView directly.
 */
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

}
