/*
 * Binds the custom dialog layout: a message text, a permissions container, and positive and
 * negative buttons on a ConstraintLayout root. The inflate overloads create the tree, with or
 * without a parent, and defer to bind. bind resolves the four children in order and throws, naming
 * the first missing one.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class CustomeDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The buttons are plain Button fields, so any Button subclass in the layout satisfies the cast
   * in bind.
   */
  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  @NonNull
  public final TextView messageText;

  /**
   * The container is kept as a LinearLayout, so callers can add or show child views inside it.
   */
  @NonNull
  public final LinearLayout permissionsLayout;

  public CustomeDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btNegative, @NonNull Button btPositive, @NonNull TextView messageText,
      @NonNull LinearLayout permissionsLayout) {
    this.rootView = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.messageText = messageText;
    this.permissionsLayout = permissionsLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the inflated root gets no layout params from a
    // parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.custome_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is bt_negative, bt_positive, message_text, permissions_layout; the first one
      // missing is the id reported below.
      id = R.id.bt_negative;
      Button btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      Button btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.permissions_layout;
      LinearLayout permissionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionsLayout == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root must be a ConstraintLayout.
      return new CustomeDialogLayoutBinding((ConstraintLayout) rootView, btNegative, btPositive,
          messageText, permissionsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
