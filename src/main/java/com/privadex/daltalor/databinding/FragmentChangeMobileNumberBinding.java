/*
 * Binds the change-mobile-number layout: a ConstraintLayout root with a MaterialButton, an
 * EditText, an ImageView, an included second-level toolbar and an AppCompatTextView. inflate
 * produces R.layout.fragment_change_mobile_number and passes the root to bind. bind resolves the
 * five ids in order, wraps the toolbar in ToolbarSecondLevelBinding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

/**
 * The type Fragment change mobile number binding.
 */
public final class FragmentChangeMobileNumberBinding implements ViewBinding {
  /**
   * bind casts its root to ConstraintLayout, so the outer element of fragment_change_mobile_number
   * must be that class.
   */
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
   * Assigns its arguments without checks; the non-null guarantee comes from bind, which passes
   * only views it found.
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

  @NonNull
  public static FragmentChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches by hand below, so the returned root is the
    // layout's own view; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeMobileNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first, so it is the id reported when every view is absent.
      id = R.id.bt_change_phone_number;
      MaterialButton btChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      // Typed as a plain EditText. This class does no reading or checking of its text and only
      // holds the reference.
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_phone_error;
      ImageView ivPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneError == null) {
        break missingId;
      }

      id = R.id.toolbar_mobile;
      View toolbarMobile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMobile == null) {
        break missingId;
      }
      // Wrapping the toolbar include means its inner views are reached through toolbarMobile
      // rather than by id.
      ToolbarSecondLevelBinding binding_toolbarMobile = ToolbarSecondLevelBinding.bind(toolbarMobile);

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the arguments follow the constructor order,
      // with the nested toolbar binding in place of the raw View.
      return new FragmentChangeMobileNumberBinding((ConstraintLayout) rootView, btChangePhoneNumber,
          etPhoneNumber, ivPhoneError, binding_toolbarMobile, tvError);
    }
    // Only reached through a break, so id is the failed lookup named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
