/*
 * Wraps an inflated view whose ConstraintLayout root contains btn_continue, giving both as fields;
 * only bind is offered, so the caller supplies the view.
 */
package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class DialogBarcodeErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  public DialogBarcodeErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBarcodeErrorBinding bind(@NonNull View rootView) {
    int id;
    // A missing btn_continue breaks to the throw below, and getResourceName turns the kept id into
    // the view's name for the message.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout and throws otherwise.
      return new DialogBarcodeErrorBinding((ConstraintLayout) rootView, btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
