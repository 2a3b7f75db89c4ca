/*
 * Binds a layout with a ConstraintLayout root that holds a close image, two nested
 * ConstraintLayout containers, a RecyclerView and a text view. inflate builds the tree and passes
 * its root to bind. bind resolves each of the five children by id in declaration order. All five
 * are required, and the first missing one aborts binding with a NullPointerException.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class SheetDeliveryAddressesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout lcEmptyState;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final AppCompatTextView tvAddNewAddress;

  public SheetDeliveryAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout lcEmptyState,
      @NonNull ConstraintLayout progressLayout, @NonNull RecyclerView rvAddress,
      @NonNull AppCompatTextView tvAddNewAddress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lcEmptyState = lcEmptyState;
    this.progressLayout = progressLayout;
    this.rvAddress = rvAddress;
    this.tvAddNewAddress = tvAddNewAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDeliveryAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so this returns the inflated root; parent only supplies layout params for
    // it.
    View root = inflater.inflate(R.layout.sheet_delivery_addresses, parent, false);
    // Manual attaching happens before bind, so a failed bind leaves the root already in parent; a
    // true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDeliveryAddressesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_close, lc_empty_state, progress_layout, rv_address, tv_add_new_address, and
    // the first null stops the search with id set to that view.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lc_empty_state;
      // The lookup returns whatever type the variable declares, so a view with this id that is not
      // a ConstraintLayout fails with ClassCastException rather than with the missing-view error.
      ConstraintLayout lcEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (lcEmptyState == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.tv_add_new_address;
      AppCompatTextView tvAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewAddress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after every child has been found.
      return new SheetDeliveryAddressesBinding((ConstraintLayout) rootView, ivClose, lcEmptyState,
          progressLayout, rvAddress, tvAddNewAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
