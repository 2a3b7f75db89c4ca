/*
 * Binds a reorder dialog layout with cancel and yes buttons under a ConstraintLayout root. Callers
 * without a container use inflate(inflater), while others pass a parent and choose whether to
 * attach. bind then looks up bt_dialog_cancel and bt_dialog_yes in that order and throws on the
 * first one absent, so a returned binding never holds a null button.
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

public final class ReOrderCustomDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btDialogCancel;

  @NonNull
  public final MaterialButton btDialogYes;

  public ReOrderCustomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btDialogCancel, @NonNull MaterialButton btDialogYes) {
    this.rootView = rootView;
    this.btDialogCancel = btDialogCancel;
    this.btDialogYes = btDialogYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReOrderCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means addView is never reached and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReOrderCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.re_order_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReOrderCustomDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_dialog_cancel;
      MaterialButton btDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btDialogCancel == null) {
        break missingId;
      }

      id = R.id.bt_dialog_yes;
      MaterialButton btDialogYes = ViewBindings.findChildViewById(rootView, id);
      if (btDialogYes == null) {
        break missingId;
      }

      return new ReOrderCustomDialogBinding((ConstraintLayout) rootView, btDialogCancel,
          btDialogYes);
    }
    // Only reached through a break: id then holds bt_dialog_cancel if that lookup failed, and
    // otherwise bt_dialog_yes. The thrown message carries the resolved name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
