/*
 * Holds a typed reference to the one required button in a layout whose root is a ConstraintLayout,
 * so callers can use it without repeating the lookup. Only bind is offered, so callers inflate the
 * layout themselves and pass its root in.
 */
package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class NotifyMeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btNotifyMe;

  public NotifyMeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btNotifyMe) {
    this.rootView = rootView;
    this.btNotifyMe = btNotifyMe;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyMeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If the button lookup returns null, control leaves the block with id still holding the
    // button's id, and that id then names the view in the error.
    missingId: {
      id = R.id.bt_notify_me;
      MaterialButton btNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (btNotifyMe == null) {
        break missingId;
      }

      return new NotifyMeLayoutBinding((ConstraintLayout) rootView, btNotifyMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
