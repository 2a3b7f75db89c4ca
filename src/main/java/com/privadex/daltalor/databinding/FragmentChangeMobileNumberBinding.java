package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The type Fragment change mobile number binding.
 */
public final class FragmentChangeMobileNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Bt change phone number.
   */
  @NonNull
  public final MaterialButton btChangePhoneNumber;

  /**
   * The Et phone number.
   */
  @NonNull
  public final EditText etPhoneNumber;

  /**
   * The Iv phone error.
   */
  @NonNull
  public final ImageView ivPhoneError;

  /**
   * The Toolbar mobile.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarMobile;

  /**
   * The Tv error.
   */
  @NonNull
  public final AppCompatTextView tvError;

  /**
   * Stores the five views and the nested toolbar binding without null checks. etPhoneNumber is a
   * plain EditText. ivPhoneError and tvError are separate views, so showing one does not change
   * the other.
   */
  public FragmentChangeMobileNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btChangePhoneNumber, @NonNull EditText etPhoneNumber,
      @NonNull ImageView ivPhoneError, @NonNull ToolbarSecondLevelBinding toolbarMobile,
      @NonNull AppCompatTextView tvError) {
    this.rootView = rootView;
    this.btChangePhoneNumber = btChangePhoneNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.ivPhoneError = ivPhoneError;
    this.toolbarMobile = toolbarMobile;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
