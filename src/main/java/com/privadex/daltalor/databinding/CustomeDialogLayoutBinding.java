package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references for the dialog layout: two buttons, a message and a permissions container. The
 * constructor only stores them, with no lookups or runtime null checks.
 */
public final class CustomeDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  @NonNull
  public final TextView messageText;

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

}
