package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binds the product filter sheet: minimum and maximum price inputs, a discounts switch, a brand
 * list, and apply, reset and cancel controls.
 */
public final class SheetFilterProductsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btApply;

  @NonNull
  public final MaterialButton btReset;

  @NonNull
  public final EditText etPriceMax;

  @NonNull
  public final EditText etPriceMin;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView rvBrands;

  /**
   * scrollView is a child inside the sheet, not the root. The root is the LinearLayout above, so
   * getRoot never returns this view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchCompat switchDiscountsProducts;

  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvCancel;

  public SheetFilterProductsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btApply, @NonNull MaterialButton btReset,
      @NonNull EditText etPriceMax, @NonNull EditText etPriceMin,
      @NonNull ConstraintLayout parentLayout, @NonNull RecyclerView rvBrands,
      @NonNull ScrollView scrollView, @NonNull SwitchCompat switchDiscountsProducts,
      @NonNull AppCompatTextView tvBrand, @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.btReset = btReset;
    this.etPriceMax = etPriceMax;
    this.etPriceMin = etPriceMin;
    this.parentLayout = parentLayout;
    this.rvBrands = rvBrands;
    this.scrollView = scrollView;
    this.switchDiscountsProducts = switchDiscountsProducts;
    this.tvBrand = tvBrand;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
