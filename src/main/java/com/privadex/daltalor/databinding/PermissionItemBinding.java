/*
 * Wraps a layout whose root is a ConstraintLayout and that exposes no child views, so binding only
 * checks the root and casts it; getRoot returns the concrete ConstraintLayout type.
 */
package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PermissionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PermissionItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionItemBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast unnoticed and be stored, because casting
    // null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PermissionItemBinding((ConstraintLayout) rootView);
  }
}
