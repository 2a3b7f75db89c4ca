/*
 * Binds a layout with cancel and confirm buttons for replacements under a ConstraintLayout root.
 * The one-argument inflate forwards to the three-argument form with no parent; that form inflates
 * layout_confirm_replacements, optionally adds it to a parent, and passes the root to bind. bind
 * searches bt_cancel_replacements and then bt_confirm_replacements and throws on the first absent
 * one, so a returned binding always has both buttons.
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

public final class LayoutConfirmReplacementsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btCancelReplacements;

  @NonNull
  public final MaterialButton btConfirmReplacements;

  public LayoutConfirmReplacementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btCancelReplacements, @NonNull MaterialButton btConfirmReplacements) {
    this.rootView = rootView;
    this.btCancelReplacements = btCancelReplacements;
    this.btConfirmReplacements = btConfirmReplacements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmReplacementsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, and false
    // keeps addView from being reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmReplacementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_confirm_replacements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmReplacementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If neither button exists, the message names bt_cancel_replacements, since it is looked up
      // first and id is set just before each search.
      id = R.id.bt_cancel_replacements;
      MaterialButton btCancelReplacements = ViewBindings.findChildViewById(rootView, id);
      if (btCancelReplacements == null) {
        break missingId;
      }

      id = R.id.bt_confirm_replacements;
      MaterialButton btConfirmReplacements = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmReplacements == null) {
        break missingId;
      }

      return new LayoutConfirmReplacementsBinding((ConstraintLayout) rootView, btCancelReplacements,
          btConfirmReplacements);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
