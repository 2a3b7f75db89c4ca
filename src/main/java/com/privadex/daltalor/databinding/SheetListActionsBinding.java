/*
 * Binds a layout with a ConstraintLayout root that holds a plain View and four text views. inflate
 * creates the tree from its layout resource, optionally adds it to a parent, and hands the root to
 * bind. bind resolves the five children by id in a fixed order; when one is absent, a
 * NullPointerException carries that id's resource name.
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

public final class SheetListActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup and only the View
   * API is exposed.
   */
  @NonNull
  public final View addToListDisabled;

  @NonNull
  public final AppCompatTextView tvAddListProductsToCart;

  @NonNull
  public final AppCompatTextView tvAddProductsToList;

  @NonNull
  public final AppCompatTextView tvDeleteList;

  @NonNull
  public final AppCompatTextView tvEditListName;

  public SheetListActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addToListDisabled, @NonNull AppCompatTextView tvAddListProductsToCart,
      @NonNull AppCompatTextView tvAddProductsToList, @NonNull AppCompatTextView tvDeleteList,
      @NonNull AppCompatTextView tvEditListName) {
    this.rootView = rootView;
    this.addToListDisabled = addToListDisabled;
    this.tvAddListProductsToCart = tvAddListProductsToCart;
    this.tvAddProductsToList = tvAddProductsToList;
    this.tvDeleteList = tvDeleteList;
    this.tvEditListName = tvEditListName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetListActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself, which bind requires, while
    // parent still provides its layout params.
    View root = inflater.inflate(R.layout.sheet_list_actions, parent, false);
    // The root is added to parent before bind runs, so a bind failure leaves it attached; a true
    // flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetListActionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order add_to_list_disabled, tv_add_list_products_to_cart,
    // tv_add_products_to_list, tv_delete_list, tv_edit_list_name. A layout missing only
    // tv_delete_list passes three lookups and fails on the fourth, which the message then names.
    missingId: {
      id = R.id.add_to_list_disabled;
      View addToListDisabled = ViewBindings.findChildViewById(rootView, id);
      if (addToListDisabled == null) {
        break missingId;
      }

      id = R.id.tv_add_list_products_to_cart;
      AppCompatTextView tvAddListProductsToCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddListProductsToCart == null) {
        break missingId;
      }

      id = R.id.tv_add_products_to_list;
      AppCompatTextView tvAddProductsToList = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProductsToList == null) {
        break missingId;
      }

      id = R.id.tv_delete_list;
      AppCompatTextView tvDeleteList = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteList == null) {
        break missingId;
      }

      id = R.id.tv_edit_list_name;
      AppCompatTextView tvEditListName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditListName == null) {
        break missingId;
      }

      // After all five lookups succeed, the root is cast to ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new SheetListActionsBinding((ConstraintLayout) rootView, addToListDisabled,
          tvAddListProductsToCart, tvAddProductsToList, tvDeleteList, tvEditListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
