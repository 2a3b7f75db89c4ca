/*
 * Binds item_add_products_to_list, a ConstraintLayout row with a CheckBox and a TextView; inflate
 * passes the row to bind, which throws a NullPointerException naming any id it cannot find.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class ItemAddProductsToListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbListName;

  @NonNull
  public final TextView tvListName;

  public ItemAddProductsToListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbListName, @NonNull TextView tvListName) {
    this.rootView = rootView;
    this.cbListName = cbListName;
    this.tvListName = tvListName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddProductsToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true the root is added to parent explicitly, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_add_products_to_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddProductsToListBinding bind(@NonNull View rootView) {
    int id;
    // Two ordered lookups; if cb_list_name is missing, tv_list_name is never searched and the
    // message names cb_list_name.
    missingId: {
      id = R.id.cb_list_name;
      CheckBox cbListName = ViewBindings.findChildViewById(rootView, id);
      if (cbListName == null) {
        break missingId;
      }

      id = R.id.tv_list_name;
      TextView tvListName = ViewBindings.findChildViewById(rootView, id);
      if (tvListName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new ItemAddProductsToListBinding((ConstraintLayout) rootView, cbListName, tvListName);
    }
    // id still holds the failed lookup when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
