/*
 * Gives the change-address dialog layout typed handles: its ConstraintLayout root and the cancel
 * and change buttons. inflate creates the views and defers to bind, and bind can also take a view
 * the caller inflated; both paths end in one constructor call holding the found views.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class ChangeAddressCustomDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btDialogCancel;

  @NonNull
  public final MaterialButton btDialogChange;

  public ChangeAddressCustomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btDialogCancel, @NonNull MaterialButton btDialogChange) {
    this.rootView = rootView;
    this.btDialogCancel = btDialogCancel;
    this.btDialogChange = btDialogChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeAddressCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeAddressCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; parent only supplies layout params here, and
    // attaching happens with addView, so parent cannot be null when that flag is set.
    View root = inflater.inflate(R.layout.change_address_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeAddressCustomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message: cancel is checked first, so when both buttons are absent the
    // exception reports bt_dialog_cancel, not bt_dialog_change.
    missingId: {
      id = R.id.bt_dialog_cancel;
      MaterialButton btDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btDialogCancel == null) {
        break missingId;
      }

      id = R.id.bt_dialog_change;
      MaterialButton btDialogChange = ViewBindings.findChildViewById(rootView, id);
      if (btDialogChange == null) {
        break missingId;
      }

      return new ChangeAddressCustomDialogBinding((ConstraintLayout) rootView, btDialogCancel,
          btDialogChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
