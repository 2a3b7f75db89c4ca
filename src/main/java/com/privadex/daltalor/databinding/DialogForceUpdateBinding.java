/*
 * Binds the force-update dialog layout, which must contain a later button and an update button.
 * Both inflate overloads end in bind, which finds each button by id and throws a
 * NullPointerException naming the first one that is absent. Otherwise bind wraps the
 * ConstraintLayout root together with the two buttons.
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

public final class DialogForceUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton laterBtn;

  @NonNull
  public final MaterialButton updateBtn;

  public DialogForceUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton laterBtn, @NonNull MaterialButton updateBtn) {
    this.rootView = rootView;
    this.laterBtn = laterBtn;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without attaching, which leaves the caller to place the root in a dialog or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in for layout parameters, but attach is always false here. The root is
    // added to the parent separately below, so that bind receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceUpdateBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the failure path after the labelled block can report
    // exactly which view was missing.
    int id;
    missingId: {
      id = R.id.later_btn;
      MaterialButton laterBtn = ViewBindings.findChildViewById(rootView, id);
      if (laterBtn == null) {
        break missingId;
      }

      id = R.id.update_btn;
      MaterialButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // Both buttons were found; the cast requires the layout's top-level view to be a
      // ConstraintLayout.
      return new DialogForceUpdateBinding((ConstraintLayout) rootView, laterBtn, updateBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
