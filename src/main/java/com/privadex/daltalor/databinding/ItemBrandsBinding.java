/*
 * Binds item_brands, a ConstraintLayout root that contains another ConstraintLayout with id
 * parent_layout, an ImageView and an AppCompatTextView. inflate hands the root to bind, which
 * looks up the three children in order and throws a NullPointerException naming the first missing
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class ItemBrandsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBrand;

  /**
   * A nested ConstraintLayout found by id; it is a different view from rootView, which is the
   * layout's top element.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView tvBrandName;

  public ItemBrandsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBrand,
      @NonNull ConstraintLayout parentLayout, @NonNull AppCompatTextView tvBrandName) {
    this.rootView = rootView;
    this.ivBrand = ivBrand;
    this.parentLayout = parentLayout;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.iv_brand;
      ImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      AppCompatTextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      // Both rootView and parentLayout must be ConstraintLayouts; this cast checks the former, and
      // the typed lookup checks the latter.
      return new ItemBrandsBinding((ConstraintLayout) rootView, ivBrand, parentLayout, tvBrandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
