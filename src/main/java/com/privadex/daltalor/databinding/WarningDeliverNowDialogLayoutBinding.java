/*
 * Wraps the views of a dialog layout: a ConstraintLayout root with the MaterialButtons bt_confirm
 * and bt_ok. bind searches the root for bt_confirm and then bt_ok. Whichever lookup returns null
 * first ends the labelled block, and the id held at that moment is resolved to its resource name
 * for the NullPointerException text. getRoot hands back the stored root.
 */
package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class WarningDeliverNowDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btConfirm;

  @NonNull
  public final MaterialButton btOk;

  public WarningDeliverNowDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btConfirm, @NonNull MaterialButton btOk) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btOk = btOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningDeliverNowDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_confirm;
      MaterialButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      MaterialButton btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      // Only reached with both buttons non-null. A root of any type other than ConstraintLayout
      // makes this cast throw ClassCastException.
      return new WarningDeliverNowDialogLayoutBinding((ConstraintLayout) rootView, btConfirm, btOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
