/*
 * Binds a timer-finished layout with a single main-menu button under a ConstraintLayout root.
 * inflate creates the view from layout_timer_finished, optionally adds it to parent, and passes it
 * to bind. bind finds bt_main_menu among the root's descendants and either builds the binding or
 * throws a NullPointerException naming the missing id.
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

public final class LayoutTimerFinishedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btMainMenu;

  public LayoutTimerFinishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btMainMenu) {
    this.rootView = rootView;
    this.btMainMenu = btMainMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimerFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and addView is
    // never called.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimerFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_timer_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimerFinishedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_main_menu;
      MaterialButton btMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (btMainMenu == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after the
      // button has already been found.
      return new LayoutTimerFinishedBinding((ConstraintLayout) rootView, btMainMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
