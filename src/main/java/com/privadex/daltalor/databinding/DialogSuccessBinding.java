/*
 * Wraps an already inflated dialog view whose root is a ConstraintLayout and keeps its one
 * required button, btGotIt. Callers inflate the layout elsewhere and pass its root to bind, which
 * looks the button up once so that later code reads the field instead of searching the view tree.
 */
package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class DialogSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btGotIt;

  public DialogSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btGotIt) {
    this.rootView = rootView;
    this.btGotIt = btGotIt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labelled block before the constructor runs and falls through to the
    // error path, with id still naming the view that was not found.
    missingId: {
      id = R.id.bt_got_it;
      MaterialButton btGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btGotIt == null) {
        break missingId;
      }

      return new DialogSuccessBinding((ConstraintLayout) rootView, btGotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
