/*
 * Wraps an inflated notified-product dialog view rooted at a ConstraintLayout; bind checks no
 * children and keeps only the root.
 */
package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogNotifiedProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogNotifiedProductBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifiedProductBinding bind(@NonNull View rootView) {
    // A null view throws a NullPointerException naming the parameter, and a view that is not a
    // ConstraintLayout fails the cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DialogNotifiedProductBinding((ConstraintLayout) rootView);
  }
}
