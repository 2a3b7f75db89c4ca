/*
 * Binds a layout with a ConstraintLayout root that contains a close image, a RecyclerView and a
 * text view. inflate builds the views and delegates to bind, which resolves each child by id among
 * the root's descendants. The instance is created only when all three are found; otherwise a
 * NullPointerException names the first missing one.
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

public final class SheetAddProductsToListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvLists;

  @NonNull
  public final AppCompatTextView tvAddNewList;

  public SheetAddProductsToListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvLists,
      @NonNull AppCompatTextView tvAddNewList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvLists = rvLists;
    this.tvAddNewList = tvAddNewList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetAddProductsToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the inflater returns the new root itself; parent is used only to
    // derive its layout params.
    View root = inflater.inflate(R.layout.sheet_add_products_to_list, parent, false);
    // Attaching happens after inflation, and before bind, so a binding failure still leaves the
    // root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetAddProductsToListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup; when a lookup returns null and breaks out, id identifies
    // that view for the message below.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_lists;
      RecyclerView rvLists = ViewBindings.findChildViewById(rootView, id);
      if (rvLists == null) {
        break missingId;
      }

      id = R.id.tv_add_new_list;
      AppCompatTextView tvAddNewList = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewList == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root is cast to ConstraintLayout, so a
      // root of another type fails here with ClassCastException even though its children were
      // found.
      return new SheetAddProductsToListBinding((ConstraintLayout) rootView, ivClose, rvLists,
          tvAddNewList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
