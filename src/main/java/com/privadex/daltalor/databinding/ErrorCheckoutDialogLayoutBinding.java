/*
 * Gathers the OK button, the message body text and the title text of an error dialog under a
 * ConstraintLayout root. bind checks the three ids in the order bt_ok, tv_msg_body, tv_title,
 * stops at the first one it cannot find and reports that id. Only when all three are present does
 * it build the binding, so every field is non-null once the binding is constructed.
 */
package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class ErrorCheckoutDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btOk;

  @NonNull
  public final AppCompatTextView tvMsgBody;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ErrorCheckoutDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btOk, @NonNull AppCompatTextView tvMsgBody,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.tvMsgBody = tvMsgBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorCheckoutDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if bt_ok is found but tv_msg_body is not, id holds R.id.tv_msg_body when the break
    // runs, and tv_title is never searched.
    missingId: {
      id = R.id.bt_ok;
      MaterialButton btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.tv_msg_body;
      AppCompatTextView tvMsgBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ErrorCheckoutDialogLayoutBinding((ConstraintLayout) rootView, btOk, tvMsgBody,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
