/*
 * Binds fragment_login_register, a ConstraintLayout screen that holds login and register controls
 * side by side: buttons, text inputs, error icons and labels, a ComposeView, and three
 * ConstraintLayout Group helpers. bind resolves all 21 children in one fixed order and passes them
 * to the constructor. The first id it cannot find is reported by name in a NullPointerException.
 * Nothing here shows, hides or fills any view; the Group fields are the handles for setting
 * visibility on several views at once.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class FragmentLoginRegisterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btLogin;

  @NonNull
  public final MaterialButton btRegister;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView, which is also a
   * ConstraintLayout; it is found among descendants, so it can never be the root itself.
   */
  @NonNull
  public final ConstraintLayout clParentLayout;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view tree; this class sets no content
   * on it.
   */
  @NonNull
  public final ComposeView cvPrivacyAndOffers;

  /**
   * Typed as a plain EditText, unlike the other inputs, which are AppCompatEditText; code that
   * needs AppCompat-only methods on it needs a cast.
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
   * A ConstraintLayout Group applies its visibility and elevation to every view the layout lists
   * under it, so setting one of these three groups changes a whole set of controls together.
   */
  @NonNull
  public final Group groupGoToLogin;

  @NonNull
  public final Group groupLogin;

  @NonNull
  public final Group groupRegister;

  /**
   * Held apart from tvEmailError, so the icon and the message can each be shown or hidden on their
   * own.
   */
  @NonNull
  public final ImageView ivEmailError;

  @NonNull
  public final ImageView ivPhoneError;

  /**
   * A container found by its own id; etPhoneNumber is looked up from the root, so it is found the
   * same way whether or not it sits inside this row.
   */
  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvEmailError;

  /**
   * A general error label kept alongside the field-specific ones (tvEmailError, tvUserNameError);
   * this class does not decide which one carries a message.
   */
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

  /**
   * Twenty-one children plus the root, taken in the order bind passes them; several share a type,
   * such as the two MaterialButtons or the three AppCompatEditTexts, so a swapped pair would still
   * compile and land in the wrong field.
   */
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

  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the ConstraintLayout root; attaching happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw with id holding that view's id; the constructor runs
    // only after all 21 lookups succeed.
    missingId: {
      id = R.id.bt_login;
      // The order of lookups decides what is reported: if bt_login and tv_title are both missing,
      // the error names bt_login because it is checked first.
      MaterialButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_register;
      MaterialButton btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.cl_parent_layout;
      ConstraintLayout clParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clParentLayout == null) {
        break missingId;
      }

      id = R.id.cv_privacy_and_offers;
      ComposeView cvPrivacyAndOffers = ViewBindings.findChildViewById(rootView, id);
      if (cvPrivacyAndOffers == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_referral_code;
      AppCompatEditText etReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.et_user_email;
      AppCompatEditText etUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (etUserEmail == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      AppCompatEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.group_go_to_login;
      // Group views are ordinary children of the ConstraintLayout, so they are found by id like
      // any other view.
      Group groupGoToLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupGoToLogin == null) {
        break missingId;
      }

      id = R.id.group_login;
      Group groupLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupLogin == null) {
        break missingId;
      }

      id = R.id.group_register;
      Group groupRegister = ViewBindings.findChildViewById(rootView, id);
      if (groupRegister == null) {
        break missingId;
      }

      id = R.id.iv_email_error;
      ImageView ivEmailError = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailError == null) {
        break missingId;
      }

      id = R.id.iv_phone_error;
      ImageView ivPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneError == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_email_error;
      AppCompatTextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_msg;
      AppCompatTextView tvLoginMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name_error;
      AppCompatTextView tvUserNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameError == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentLoginRegisterBinding((ConstraintLayout) rootView, btLogin, btRegister,
          clParentLayout, cvPrivacyAndOffers, etPhoneNumber, etReferralCode, etUserEmail,
          etUserName, groupGoToLogin, groupLogin, groupRegister, ivEmailError, ivPhoneError,
          layoutPhone, tvBack, tvEmailError, tvError, tvLogin, tvLoginMsg, tvTitle,
          tvUserNameError);
    }
    // Converts the int id into its resource name, for example the package:id/tv_user_name_error
    // form, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
