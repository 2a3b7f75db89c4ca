/*
 * Wraps an already inflated view holding a ConstraintLayout root and a bt_ok button; with only
 * bind available, the caller must inflate the layout itself and pass the root in.
 */
package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class AttentionDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btOk;

  public AttentionDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btOk) {
    this.rootView = rootView;
    this.btOk = btOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttentionDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null bt_ok lookup breaks out of this block, leaving id set so the resource name in the
    // exception points at bt_ok.
    missingId: {
      id = R.id.bt_ok;
      MaterialButton btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      return new AttentionDialogLayoutBinding((ConstraintLayout) rootView, btOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
