package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Holds direct references to the views of the order-rating sheet, so callers avoid repeated
 * lookups. Every field is final and non-null, and is set once in the constructor.
 */
public final class SheetOrderRatingBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btRateOrder;

  @NonNull
  public final ConstraintLayout clRateOrder;

  @NonNull
  public final AppCompatEditText etReasons;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialRadioButton rbBad;

  /**
   * Typed as AppCompatRadioButton, the supertype of the four MaterialRadioButton fields, so code
   * that treats all five ratings alike must use this type or a wider one.
   */
  @NonNull
  public final AppCompatRadioButton rbExcellent;

  @NonNull
  public final MaterialRadioButton rbGood;

  @NonNull
  public final MaterialRadioButton rbOkay;

  @NonNull
  public final MaterialRadioButton rbVeryBad;

  @NonNull
  public final RadioGroup rgEmotions;

  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final AppCompatTextView tvReasonForRatingTxt;

  @NonNull
  public final AppCompatTextView tvReasonTxt;

  public SheetOrderRatingBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btRateOrder, @NonNull ConstraintLayout clRateOrder,
      @NonNull AppCompatEditText etReasons, @NonNull ImageView ivClose,
      @NonNull MaterialRadioButton rbBad, @NonNull AppCompatRadioButton rbExcellent,
      @NonNull MaterialRadioButton rbGood, @NonNull MaterialRadioButton rbOkay,
      @NonNull MaterialRadioButton rbVeryBad, @NonNull RadioGroup rgEmotions,
      @NonNull RecyclerView rvReasons, @NonNull AppCompatTextView tvReasonForRatingTxt,
      @NonNull AppCompatTextView tvReasonTxt) {
    this.rootView = rootView;
    this.btRateOrder = btRateOrder;
    this.clRateOrder = clRateOrder;
    this.etReasons = etReasons;
    this.ivClose = ivClose;
    this.rbBad = rbBad;
    this.rbExcellent = rbExcellent;
    this.rbGood = rbGood;
    this.rbOkay = rbOkay;
    this.rbVeryBad = rbVeryBad;
    this.rgEmotions = rgEmotions;
    this.rvReasons = rvReasons;
    this.tvReasonForRatingTxt = tvReasonForRatingTxt;
    this.tvReasonTxt = tvReasonTxt;
  }

  /**
   * The NestedScrollView root is the view to attach or hand over as the sheet's content.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
