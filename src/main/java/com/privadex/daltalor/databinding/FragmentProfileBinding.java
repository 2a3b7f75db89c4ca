/*
 * Binds the fragment_profile layout, a LinearLayout root holding a toolbar include, edit texts,
 * radio buttons, image views, text views, a nested ConstraintLayout and a MaterialButton. bind
 * resolves all thirteen children by id before constructing the holder, so a binding it returns
 * never carries a missing view. The inflate overloads only create the tree and defer to bind.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the tree, held as LinearLayout; bind casts the view it receives to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btSave;

  /**
   * A ConstraintLayout found under the root, not the root itself; getRoot returns rootView, not
   * this.
   */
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
   * A nested binding object rather than a View; the toolbar's inner views are reached through its
   * fields.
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
   * Stores the given references unchanged. The constructor does no lookups or checks, so bind is
   * where missing views are detected.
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

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets LayoutInflater derive layout params for the root, but the inflater never
    // attaches it. When attachToParent is true the root is added with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in alphabetical id order, each setting id first. A null result breaks
    // out with that id, so if, say, rb_male and tv_name_error are both missing, only rb_male is
    // reported.
    missingId: {
      id = R.id.bt_save;
      MaterialButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.cl_parent_layout;
      ConstraintLayout clParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clParentLayout == null) {
        break missingId;
      }

      // The declared type is enforced here: the generic lookup is cast on assignment, so a view of
      // another class under et_user_email throws ClassCastException.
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

      id = R.id.iv_email_error;
      ImageView ivEmailError = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailError == null) {
        break missingId;
      }

      id = R.id.iv_name_error;
      ImageView ivNameError = ViewBindings.findChildViewById(rootView, id);
      if (ivNameError == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      // The include is fetched as a plain View and wrapped by ToolbarSecondLevelBinding.bind
      // before the remaining lookups continue.
      id = R.id.toolbar_profile;
      View toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }
      ToolbarSecondLevelBinding binding_toolbarProfile = ToolbarSecondLevelBinding.bind(toolbarProfile);

      id = R.id.tv_birth_date;
      AppCompatTextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      AppCompatTextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_email_error;
      AppCompatTextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tv_name_error;
      AppCompatTextView tvNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvNameError == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Two RadioButtons and several
      // AppCompatTextViews share types, so a swap would still compile but fill the wrong fields.
      return new FragmentProfileBinding((LinearLayout) rootView, btSave, clParentLayout,
          etUserEmail, etUserName, ivEmailError, ivNameError, rbFemale, rbMale,
          binding_toolbarProfile, tvBirthDate, tvDeleteAccount, tvEmailError, tvNameError);
    }
    // getResourceName gives the id's full package:type/entry name for the message. The
    // NullPointerException is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
