/*
 * Wraps a card-rooted list item holding two text views, tvProductsCount and tvTitle. inflate
 * builds the tree from item_list and hands it to bind, which resolves both text views and stores
 * them with the root. bind can also wrap a view inflated elsewhere, as long as it has both IDs.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.privadex.daltalor.R;

public final class ItemListBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView tvProductsCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemListBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView tvProductsCount, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvProductsCount = tvProductsCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attaching happens separately below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    // Lookups run tv_products_count then tv_title and stop at the first null, so when both are
    // absent only tv_products_count is reported in the exception.
    int id;
    missingId: {
      id = R.id.tv_products_count;
      AppCompatTextView tvProductsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView, or this cast throws a ClassCastException.
      return new ItemListBinding((MaterialCardView) rootView, tvProductsCount, tvTitle);
    }
    // getResourceName turns the numeric ID back into its resource name, so the message shows a
    // readable name such as one ending in id/tv_title rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
