/*
 * Binds a rating reason row: a ConstraintLayout root with a radio button, a reason text view and a
 * plain view. There are two inflate entry points. The two-argument one inflates and resolves the
 * three children inline, never attaching the row. The three-argument one optionally attaches and
 * then delegates to bind. Both resolve cb_reason, tv_reason and view in the same order and throw
 * with the resource name of the first one missing, so a change to the lookups has to be made in
 * both places to keep them in step.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class ItemRatingReasonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton cbReason;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final View view;

  public ItemRatingReasonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton cbReason, @NonNull AppCompatTextView tvReason,
      @NonNull View view) {
    this.rootView = rootView;
    this.cbReason = cbReason;
    this.tvReason = tvReason;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Behaves like the three-argument inflate with attachToParent false: parent only supplies layout
   * parameters for the root, and the row is never added to it.
   */
  @NonNull
  public static ItemRatingReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_rating_reasons, parent, false);
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    missingId: {
      id = R.id.cb_reason;
      AppCompatRadioButton cbReason = ViewBindings.findChildViewById(rootView, id);
      if (cbReason == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemRatingReasonsBinding((ConstraintLayout) rootView, cbReason, tvReason, view);
    }
    // getResourceName turns the failing id into its package:type/entry name; if cb_reason and
    // tv_reason exist but view does not, this names the view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws NullPointerException;
   * the inflater itself is told not to attach, so the root is added exactly once.
   */
  @NonNull
  public static ItemRatingReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Repeats the lookups of the two-argument inflate for a root inflated elsewhere. The root must
   * be a ConstraintLayout, and the first null lookup stops the sequence with id still set to that
   * view.
   */
  @NonNull
  public static ItemRatingReasonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_reason;
      AppCompatRadioButton cbReason = ViewBindings.findChildViewById(rootView, id);
      if (cbReason == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemRatingReasonsBinding((ConstraintLayout) rootView, cbReason, tvReason, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
