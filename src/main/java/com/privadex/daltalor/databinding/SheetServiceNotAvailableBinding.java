/*
 * Binds the service-not-available sheet, a ConstraintLayout root, to seven typed child views: two
 * buttons, a phone-number field with an error icon and a container, a close icon and an error
 * text. inflate creates the tree from R.layout.sheet_service_not_available and optionally attaches
 * it; bind then resolves each child by id in a fixed order and stops with a NullPointerException
 * at the first absent one. All fields are final, so a binding refers only to the views of the one
 * tree it was built from.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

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

  /**
   * Takes views that have already been found; it performs no lookup or check of its own.
   */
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetServiceNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is not added during inflation; the next step adds it only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_service_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are resolved from the new root, not from parent, so other views already in parent
    // are never matched.
    return bind(root);
  }

  @NonNull
  public static SheetServiceNotAvailableBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null result jumps past the return to the code after the block and skips
    // construction.
    missingId: {
      id = R.id.bt_choose_new_location;
      MaterialButton btChooseNewLocation = ViewBindings.findChildViewById(rootView, id);
      if (btChooseNewLocation == null) {
        break missingId;
      }

      id = R.id.bt_notify_availability;
      MaterialButton btNotifyAvailability = ViewBindings.findChildViewById(rootView, id);
      if (btNotifyAvailability == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      // iv_close is also an id in the order-rating sheet, but each bind searches only the root it
      // is given, so the two lookups cannot pick up each other's view.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast then requires a ConstraintLayout
      // root.
      return new SheetServiceNotAvailableBinding((ConstraintLayout) rootView, btChooseNewLocation,
          btNotifyAvailability, etPhoneNumber, ivClose, ivPhoneError, layoutPhone, tvError);
    }
    // id holds the last id tried, which is the one that came back null; for an absent tv_error,
    // all six earlier views were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
