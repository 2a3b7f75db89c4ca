package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.poovam.pinedittextfield.SquarePinField;

/**
 * Binding for the code verification screen. Its root is a ScrollView, which getRoot returns.
 */
public final class FragmentVerificationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton btVerifySmsCode;

  /**
   * Typed as SquarePinField, so code entry goes through that widget rather than a plain EditText.
   */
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

  @NonNull
  public final AppCompatTextView tvVerificationMsg;

  /**
   * Eight of the arguments are AppCompatTextView, so order alone decides which field gets which
   * text view. A swap compiles without complaint.
   */
  public FragmentVerificationBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btVerifySmsCode, @NonNull SquarePinField inputLayoutCode,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvCustomerSupport,
      @NonNull AppCompatTextView tvEditMobileNumber, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvMobileNumber, @NonNull AppCompatTextView tvResendCode,
      @NonNull AppCompatTextView tvResendCodeTime, @NonNull AppCompatTextView tvVerificationMsg) {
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
    this.tvVerificationMsg = tvVerificationMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
