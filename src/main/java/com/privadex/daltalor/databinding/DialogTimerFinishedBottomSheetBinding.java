/*
 * Binds a bottom-sheet view with a ConstraintLayout root to its single required button, btYesBtn.
 * bind performs one lookup and either returns a binding or throws.
 */
package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class DialogTimerFinishedBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btYesBtn;

  public DialogTimerFinishedBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btYesBtn) {
    this.rootView = rootView;
    this.btYesBtn = btYesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerFinishedBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_yes_btn;
      MaterialButton btYesBtn = ViewBindings.findChildViewById(rootView, id);
      if (btYesBtn == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a ConstraintLayout. Any other view type
      // makes this line throw ClassCastException instead of the missing-view error.
      return new DialogTimerFinishedBottomSheetBinding((ConstraintLayout) rootView, btYesBtn);
    }
    // getResourceName turns the int id into its full package:type/name form so that the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
