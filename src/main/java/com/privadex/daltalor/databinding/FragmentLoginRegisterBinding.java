package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Login and register views share one layout. The Groups below show or hide whole sets of those
 * views together.
 */
public final class FragmentLoginRegisterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btLogin;

  @NonNull
  public final MaterialButton btRegister;

  /**
   * This ConstraintLayout is separate from rootView, and getRoot returns the outer one, not this.
   */
  @NonNull
  public final ConstraintLayout clParentLayout;

  /**
   * Shows nothing until content is set on it. That content is composed only once the view is
   * attached to a window.
   */
  @NonNull
  public final ComposeView cvPrivacyAndOffers;

  /**
   * Unlike the other inputs, this is a plain EditText rather than an AppCompat one.
   */
  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final AppCompatEditText etReferralCode;

  @NonNull
  public final AppCompatEditText etUserEmail;

  @NonNull
  public final AppCompatEditText etUserName;

  /**
   * Setting a Group's visibility applies to every view it references. Hiding a member view on its
   * own can be overridden at the next layout pass.
   */
  @NonNull
  public final Group groupGoToLogin;

  @NonNull
  public final Group groupLogin;

  @NonNull
  public final Group groupRegister;

  @NonNull
  public final ImageView ivEmailError;

  @NonNull
  public final ImageView ivPhoneError;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvEmailError;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvLoginMsg;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserNameError;

  public FragmentLoginRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btLogin, @NonNull MaterialButton btRegister,
      @NonNull ConstraintLayout clParentLayout, @NonNull ComposeView cvPrivacyAndOffers,
      @NonNull EditText etPhoneNumber, @NonNull AppCompatEditText etReferralCode,
      @NonNull AppCompatEditText etUserEmail, @NonNull AppCompatEditText etUserName,
      @NonNull Group groupGoToLogin, @NonNull Group groupLogin, @NonNull Group groupRegister,
      @NonNull ImageView ivEmailError, @NonNull ImageView ivPhoneError,
      @NonNull LinearLayout layoutPhone, @NonNull AppCompatTextView tvBack,
      @NonNull AppCompatTextView tvEmailError, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvLogin, @NonNull AppCompatTextView tvLoginMsg,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUserNameError) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btRegister = btRegister;
    this.clParentLayout = clParentLayout;
    this.cvPrivacyAndOffers = cvPrivacyAndOffers;
    this.etPhoneNumber = etPhoneNumber;
    this.etReferralCode = etReferralCode;
    this.etUserEmail = etUserEmail;
    this.etUserName = etUserName;
    this.groupGoToLogin = groupGoToLogin;
    this.groupLogin = groupLogin;
    this.groupRegister = groupRegister;
    this.ivEmailError = ivEmailError;
    this.ivPhoneError = ivPhoneError;
    this.layoutPhone = layoutPhone;
    this.tvBack = tvBack;
    this.tvEmailError = tvEmailError;
    this.tvError = tvError;
    this.tvLogin = tvLogin;
    this.tvLoginMsg = tvLoginMsg;
    this.tvTitle = tvTitle;
    this.tvUserNameError = tvUserNameError;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
