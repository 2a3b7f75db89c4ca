/*
 * Binds a product attribute row under a ConstraintLayout root with two text views, tvAttributeName
 * and tvAttributeValue, plus a plain view (view). inflate builds the tree from
 * item_product_attributes and delegates to bind. bind resolves the three children in a fixed order
 * and builds the holder only when all are present; otherwise it throws a NullPointerException
 * carrying the first missing ID's name.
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

public final class ItemProductAttributesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAttributeName;

  @NonNull
  public final AppCompatTextView tvAttributeValue;

  @NonNull
  public final View view;

  /**
   * tvAttributeName and tvAttributeValue share a type, so the argument order in bind is what keeps
   * name and value in the right fields.
   */
  public ItemProductAttributesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAttributeName, @NonNull AppCompatTextView tvAttributeValue,
      @NonNull View view) {
    this.rootView = rootView;
    this.tvAttributeName = tvAttributeName;
    this.tvAttributeValue = tvAttributeValue;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductAttributesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_attribute_name, tv_attribute_value, view; if the name text is present but
    // both others are absent, the exception names tv_attribute_value because the block exits at
    // the first null.
    missingId: {
      id = R.id.tv_attribute_name;
      AppCompatTextView tvAttributeName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttributeName == null) {
        break missingId;
      }

      id = R.id.tv_attribute_value;
      AppCompatTextView tvAttributeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAttributeValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws a ClassCastException
      // after the children were found.
      return new ItemProductAttributesBinding((ConstraintLayout) rootView, tvAttributeName,
          tvAttributeValue, view);
    }
    // id holds the failing lookup's ID, and getResourceName turns it into the resource name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
