/*
 * Maps a view the caller has already inflated onto typed fields: the ConstraintLayout root and the
 * inside and outside buttons. Without an inflate method, bind is the only entry, and it either
 * finds both buttons or throws.
 */
package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class DeleteCategoryOnStoreDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btInside;

  @NonNull
  public final MaterialButton btOutside;

  public DeleteCategoryOnStoreDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btInside, @NonNull MaterialButton btOutside) {
    this.rootView = rootView;
    this.btInside = btInside;
    this.btOutside = btOutside;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteCategoryOnStoreDialogBinding bind(@NonNull View rootView) {
    int id;
    // bt_inside is looked up before bt_outside, so when both are absent the error message reports
    // bt_inside; id always holds whichever lookup failed.
    missingId: {
      id = R.id.bt_inside;
      MaterialButton btInside = ViewBindings.findChildViewById(rootView, id);
      if (btInside == null) {
        break missingId;
      }

      id = R.id.bt_outside;
      MaterialButton btOutside = ViewBindings.findChildViewById(rootView, id);
      if (btOutside == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DeleteCategoryOnStoreDialogBinding((ConstraintLayout) rootView, btInside,
          btOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
