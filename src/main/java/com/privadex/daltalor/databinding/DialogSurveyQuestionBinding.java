/*
 * Holds the two buttons of a survey-question dialog, btnNoThanks and btnStartClient, under a
 * ConstraintLayout root. bind is the only way in: it takes an inflated root, looks up both buttons
 * in a fixed order, and either returns a binding with every field set or throws.
 */
package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class DialogSurveyQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNoThanks;

  @NonNull
  public final MaterialButton btnStartClient;

  public DialogSurveyQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNoThanks, @NonNull MaterialButton btnStartClient) {
    this.rootView = rootView;
    this.btnNoThanks = btnNoThanks;
    this.btnStartClient = btnStartClient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurveyQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that failed. If
      // both buttons are absent, the message reports btn_no_thanks because it is checked first.
      id = R.id.btn_no_thanks;
      MaterialButton btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      id = R.id.btn_start_client;
      MaterialButton btnStartClient = ViewBindings.findChildViewById(rootView, id);
      if (btnStartClient == null) {
        break missingId;
      }

      return new DialogSurveyQuestionBinding((ConstraintLayout) rootView, btnNoThanks,
          btnStartClient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
