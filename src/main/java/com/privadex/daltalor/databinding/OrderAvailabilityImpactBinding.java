/*
 * Binds an order-availability layout with two buttons, chooseAlternativesButton and
 * viewMoreButton, under a ConstraintLayout root. inflate builds the view from
 * order_availability_impact, attaches it only on request, and passes it to bind. bind searches
 * choose_alternatives_button and then view_more_button, and either returns a binding holding both
 * or throws naming the first id it could not find.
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

public final class OrderAvailabilityImpactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton chooseAlternativesButton;

  @NonNull
  public final MaterialButton viewMoreButton;

  public OrderAvailabilityImpactBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton chooseAlternativesButton, @NonNull MaterialButton viewMoreButton) {
    this.rootView = rootView;
    this.chooseAlternativesButton = chooseAlternativesButton;
    this.viewMoreButton = viewMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAvailabilityImpactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAvailabilityImpactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_availability_impact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAvailabilityImpactBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share one labelled block, so any failed check jumps straight to the single error
    // path below and skips the constructor. The return inside the block is the only successful
    // exit.
    missingId: {
      id = R.id.choose_alternatives_button;
      MaterialButton chooseAlternativesButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseAlternativesButton == null) {
        break missingId;
      }

      id = R.id.view_more_button;
      MaterialButton viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      // Example: if only view_more_button is absent, id was just set to R.id.view_more_button, so
      // that name is what the message reports.
      if (viewMoreButton == null) {
        break missingId;
      }

      return new OrderAvailabilityImpactBinding((ConstraintLayout) rootView,
          chooseAlternativesButton, viewMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
