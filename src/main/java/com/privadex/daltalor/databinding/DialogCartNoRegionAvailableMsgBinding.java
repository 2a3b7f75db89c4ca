/*
 * Holds the no-region dialog's ConstraintLayout root and its close and change_address buttons as
 * typed fields. inflate creates the views and passes the root to bind, which can also be called
 * directly on an existing view; all fields are resolved once, up front.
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

public final class DialogCartNoRegionAvailableMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btClose;

  @NonNull
  public final MaterialButton changeAddress;

  public DialogCartNoRegionAvailableMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btClose, @NonNull MaterialButton changeAddress) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.changeAddress = changeAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartNoRegionAvailableMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCartNoRegionAvailableMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from it without being
    // added; the explicit addView does that when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cart_no_region_available_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCartNoRegionAvailableMsgBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup so the throw can name it: bt_close found but
    // change_address absent yields a message naming change_address.
    missingId: {
      id = R.id.bt_close;
      MaterialButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.change_address;
      MaterialButton changeAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddress == null) {
        break missingId;
      }

      return new DialogCartNoRegionAvailableMsgBinding((ConstraintLayout) rootView, btClose,
          changeAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
