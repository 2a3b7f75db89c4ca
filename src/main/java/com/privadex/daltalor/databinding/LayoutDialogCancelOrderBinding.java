/*
 * Binds a cancel-order dialog layout holding one required button, btnDialogYes, under a
 * ConstraintLayout root. Callers with no container use the one-argument inflate. The
 * three-argument form inflates layout_dialog_cancel_order and may attach it, and then bind looks
 * up the button, so inflate never returns a binding whose button is missing.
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

public final class LayoutDialogCancelOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDialogYes;

  public LayoutDialogCancelOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDialogYes) {
    this.rootView = rootView;
    this.btnDialogYes = btnDialogYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns the layout's own root rather than
    // parent. Attachment is done separately below, and only when asked.
    View root = inflater.inflate(R.layout.layout_dialog_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCancelOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_dialog_yes;
      MaterialButton btnDialogYes = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogYes == null) {
        break missingId;
      }

      return new LayoutDialogCancelOrderBinding((ConstraintLayout) rootView, btnDialogYes);
    }
    // This line is reached only through a break, so id always holds btn_dialog_yes here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
