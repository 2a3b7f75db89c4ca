/*
 * Holds typed references for the item_delivery_days layout: a nested ConstraintLayout and two text
 * views under a ConstraintLayout root. inflate builds the layout and passes its root to bind. bind
 * checks the three children in order and either returns a filled holder or throws, naming the
 * first id it could not find.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class ItemDeliveryDaysBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDayName;

  public ItemDeliveryDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDayName) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.tvDate = tvDate;
    this.tvDayName = tvDayName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false so parent only supplies layout params;
    // attachToParent then decides whether it is added, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_delivery_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryDaysBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the failing resource, so the
    // shared throw below can name it.
    missingId: {
      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_name;
      AppCompatTextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      // The cast on rootView assumes the layout's top element is a ConstraintLayout; otherwise it
      // throws ClassCastException after the children were found.
      return new ItemDeliveryDaysBinding((ConstraintLayout) rootView, parentLayout, tvDate,
          tvDayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
