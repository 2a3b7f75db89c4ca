/*
 * Binds a layout with a ConstraintLayout root holding a confirm button, an edit text, a close
 * image and a RecyclerView. inflate builds the tree from the layout resource and then binds it.
 * bind looks up the four children in a fixed order, and the first absent id aborts binding with a
 * NullPointerException carrying its resource name. Callers that already hold an inflated root can
 * call bind directly.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class SheetCancellationReasonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btConfirm;

  @NonNull
  public final AppCompatEditText etCustomReason;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCancellationReasons;

  public SheetCancellationReasonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btConfirm, @NonNull AppCompatEditText etCustomReason,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvCancellationReasons) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etCustomReason = etCustomReason;
    this.ivClose = ivClose;
    this.rvCancellationReasons = rvCancellationReasons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetCancellationReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the returned view is the inflated root, which bind needs;
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.sheet_cancellation_reasons, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetCancellationReasonsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go bt_confirm, et_custom_reason, iv_close, rv_cancellation_reasons. If only the
    // RecyclerView is absent, the first three succeed and the message names
    // rv_cancellation_reasons.
    missingId: {
      id = R.id.bt_confirm;
      MaterialButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_custom_reason;
      AppCompatEditText etCustomReason = ViewBindings.findChildViewById(rootView, id);
      if (etCustomReason == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_cancellation_reasons;
      RecyclerView rvCancellationReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvCancellationReasons == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new SheetCancellationReasonsBinding((ConstraintLayout) rootView, btConfirm,
          etCustomReason, ivClose, rvCancellationReasons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
