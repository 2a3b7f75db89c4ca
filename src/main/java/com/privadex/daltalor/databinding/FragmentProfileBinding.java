package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the profile screen. It holds name and email inputs, each with its own error
 * icon and error text, female and male radio buttons, a birth date, a delete-account entry and a
 * save button.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btSave;

  @NonNull
  public final ConstraintLayout clParentLayout;

  @NonNull
  public final AppCompatEditText etUserEmail;

  @NonNull
  public final AppCompatEditText etUserName;

  @NonNull
  public final ImageView ivEmailError;

  @NonNull
  public final ImageView ivNameError;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  /**
   * This is a nested binding rather than a view, so its toolbar views live in
   * ToolbarSecondLevelBinding.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarProfile;

  @NonNull
  public final AppCompatTextView tvBirthDate;

  @NonNull
  public final AppCompatTextView tvDeleteAccount;

  @NonNull
  public final AppCompatTextView tvEmailError;

  @NonNull
  public final AppCompatTextView tvNameError;

  /**
   * All fourteen references are stored in parameter order. Several parameters share a type, so two
   * swapped arguments still compile but bind the wrong widgets.
   */
  public FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btSave,
      @NonNull ConstraintLayout clParentLayout, @NonNull AppCompatEditText etUserEmail,
      @NonNull AppCompatEditText etUserName, @NonNull ImageView ivEmailError,
      @NonNull ImageView ivNameError, @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
      @NonNull ToolbarSecondLevelBinding toolbarProfile, @NonNull AppCompatTextView tvBirthDate,
      @NonNull AppCompatTextView tvDeleteAccount, @NonNull AppCompatTextView tvEmailError,
      @NonNull AppCompatTextView tvNameError) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.clParentLayout = clParentLayout;
    this.etUserEmail = etUserEmail;
    this.etUserName = etUserName;
    this.ivEmailError = ivEmailError;
    this.ivNameError = ivNameError;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.toolbarProfile = toolbarProfile;
    this.tvBirthDate = tvBirthDate;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvEmailError = tvEmailError;
    this.tvNameError = tvNameError;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
