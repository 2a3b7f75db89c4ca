package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View references for the service-not-available sheet, rooted at a ConstraintLayout. The fields
 * are final, so a binding stays tied to the one view tree passed to its constructor.
 */
public final class SheetServiceNotAvailableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btChooseNewLocation;

  @NonNull
  public final MaterialButton btNotifyAvailability;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPhoneError;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final AppCompatTextView tvError;

  public SheetServiceNotAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btChooseNewLocation, @NonNull MaterialButton btNotifyAvailability,
      @NonNull EditText etPhoneNumber, @NonNull ImageView ivClose, @NonNull ImageView ivPhoneError,
      @NonNull LinearLayout layoutPhone, @NonNull AppCompatTextView tvError) {
    this.rootView = rootView;
    this.btChooseNewLocation = btChooseNewLocation;
    this.btNotifyAvailability = btNotifyAvailability;
    this.etPhoneNumber = etPhoneNumber;
    this.ivClose = ivClose;
    this.ivPhoneError = ivPhoneError;
    this.layoutPhone = layoutPhone;
    this.tvError = tvError;
  }

  /**
   * This is the ConstraintLayout root given to the constructor, not one of the child views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
