/*
 * Binds the delivery-time screen: a save button, an embedded second-level toolbar and two
 * RecyclerViews. inflate calls bind, which checks each id in order and either builds the object or
 * throws, naming the first id it could not find. The toolbar is wrapped in its own nested binding
 * as soon as its container view is found.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class FragmentDeliveryTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btSaveDeliveryTime;

  /**
   * Holds a nested binding for the view found under R.id.checkout_toolbar, not the view itself.
   */
  @NonNull
  public final ToolbarSecondLevelBinding checkoutToolbar;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final RecyclerView rvTime;

  public FragmentDeliveryTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btSaveDeliveryTime,
      @NonNull ToolbarSecondLevelBinding checkoutToolbar, @NonNull RecyclerView rvDays,
      @NonNull RecyclerView rvTime) {
    this.rootView = rootView;
    this.btSaveDeliveryTime = btSaveDeliveryTime;
    this.checkoutToolbar = checkoutToolbar;
    this.rvDays = rvDays;
    this.rvTime = rvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately, so bind always
    // receives the new ConstraintLayout root.
    View root = inflater.inflate(R.layout.fragment_delivery_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_save_delivery_time;
      MaterialButton btSaveDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (btSaveDeliveryTime == null) {
        break missingId;
      }

      id = R.id.checkout_toolbar;
      View checkoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (checkoutToolbar == null) {
        break missingId;
      }
      // Runs before rv_days and rv_time are looked up, so an exception from the nested bind stops
      // binding before either list is checked.
      ToolbarSecondLevelBinding binding_checkoutToolbar = ToolbarSecondLevelBinding.bind(checkoutToolbar);

      id = R.id.rv_days;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentDeliveryTimeBinding((ConstraintLayout) rootView, btSaveDeliveryTime,
          binding_checkoutToolbar, rvDays, rvTime);
    }
    // Runs only after a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
