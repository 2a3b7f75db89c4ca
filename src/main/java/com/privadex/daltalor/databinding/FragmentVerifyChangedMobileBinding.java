/*
 * Binds fragment_verify_changed_mobile, a ScrollView-rooted layout with the same widgets as
 * FragmentVerificationBinding except tvVerificationMsg: a SquarePinField, a MaterialButton and
 * seven AppCompatTextViews. Its only inflate method takes a parent and an attach flag. That method
 * inflates detached, attaches the root if asked, and hands it to bind. bind checks the nine
 * children in declaration order and throws a NullPointerException naming the first missing id.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.poovam.pinedittextfield.SquarePinField;
import com.privadex.daltalor.R;

/**
 * The field names match those of FragmentVerificationBinding, but the two classes share no type
 * beyond ViewBinding, so code that handles both must refer to each class separately.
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

  @NonNull
  public static FragmentVerifyChangedMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so attaching happens at most once, below.
    View root = inflater.inflate(R.layout.fragment_verify_changed_mobile, parent, false);
    // With attachToParent true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyChangedMobileBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched for; the error path reads it after a break.
    int id;
    // The labelled block acts as a forward jump: a break skips construction and falls through to
    // the throw. For example, if tv_error is absent, the block exits at that step with id equal to
    // R.id.tv_error, and the three later lookups are never attempted.
    missingId: {
      id = R.id.bt_verify_sms_code;
      MaterialButton btVerifySmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btVerifySmsCode == null) {
        break missingId;
      }

      id = R.id.input_layout_code;
      SquarePinField inputLayoutCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCode == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_customer_support;
      AppCompatTextView tvCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerSupport == null) {
        break missingId;
      }

      id = R.id.tv_edit_mobile_number;
      AppCompatTextView tvEditMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      AppCompatTextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      AppCompatTextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tv_resend_code_time;
      AppCompatTextView tvResendCodeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCodeTime == null) {
        break missingId;
      }

      // All nine children were found; the cast requires a ScrollView root.
      return new FragmentVerifyChangedMobileBinding((ScrollView) rootView, btVerifySmsCode,
          inputLayoutCode, tvBack, tvCustomerSupport, tvEditMobileNumber, tvError, tvMobileNumber,
          tvResendCode, tvResendCodeTime);
    }
    // Converts the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
