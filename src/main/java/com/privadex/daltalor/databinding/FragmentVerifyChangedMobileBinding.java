package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.poovam.pinedittextfield.SquarePinField;

/**
 * Has the same fields as FragmentVerificationBinding except tvVerificationMsg. Code written
 * against both classes must not expect that view here.
 */
public final class FragmentVerifyChangedMobileBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton btVerifySmsCode;

  @NonNull
  public final SquarePinField inputLayoutCode;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvCustomerSupport;

  @NonNull
  public final AppCompatTextView tvEditMobileNumber;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvMobileNumber;

  @NonNull
  public final AppCompatTextView tvResendCode;

  @NonNull
  public final AppCompatTextView tvResendCodeTime;

  /**
   * Seven AppCompatTextView arguments come in a row, and their order alone maps each view to its
   * field.
   */
  public FragmentVerifyChangedMobileBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btVerifySmsCode, @NonNull SquarePinField inputLayoutCode,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvCustomerSupport,
      @NonNull AppCompatTextView tvEditMobileNumber, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvMobileNumber, @NonNull AppCompatTextView tvResendCode,
      @NonNull AppCompatTextView tvResendCodeTime) {
    this.rootView = rootView;
    this.btVerifySmsCode = btVerifySmsCode;
    this.inputLayoutCode = inputLayoutCode;
    this.tvBack = tvBack;
    this.tvCustomerSupport = tvCustomerSupport;
    this.tvEditMobileNumber = tvEditMobileNumber;
    this.tvError = tvError;
    this.tvMobileNumber = tvMobileNumber;
    this.tvResendCode = tvResendCode;
    this.tvResendCodeTime = tvResendCodeTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
