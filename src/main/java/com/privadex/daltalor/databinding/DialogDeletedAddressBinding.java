/*
 * Exposes the deleted-address dialog's ConstraintLayout root and its cancel and deleted-address
 * buttons as final fields. The short inflate passes a null parent, the long one optionally
 * attaches, and both finish in bind, which can also wrap a view inflated elsewhere.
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

public final class DialogDeletedAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btCancel;

  @NonNull
  public final MaterialButton btDeletedAddress;

  public DialogDeletedAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btCancel, @NonNull MaterialButton btDeletedAddress) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btDeletedAddress = btDeletedAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeletedAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletedAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached so parent just supplies layout params; addView attaches
    // afterwards, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_deleted_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeletedAddressBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the code breaks out with id naming that button; for example,
    // bt_cancel present and bt_deleted_address absent gives a message naming bt_deleted_address.
    missingId: {
      id = R.id.bt_cancel;
      MaterialButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_deleted_address;
      MaterialButton btDeletedAddress = ViewBindings.findChildViewById(rootView, id);
      if (btDeletedAddress == null) {
        break missingId;
      }

      return new DialogDeletedAddressBinding((ConstraintLayout) rootView, btCancel,
          btDeletedAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
