/*
 * Binds a layout whose root is a LinearLayout and that holds ten required children: two buttons,
 * two price EditTexts, a nested ConstraintLayout, a RecyclerView, a ScrollView, a SwitchCompat and
 * two text views. inflate creates the tree from the layout resource, optionally attaches it, and
 * calls bind. bind searches for each child by id among the root's descendants, so children nested
 * inside the ScrollView or ConstraintLayout are found as well. Lookups follow a fixed order, and
 * the first missing id ends binding with a NullPointerException naming it.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class SheetFilterProductsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btApply;

  @NonNull
  public final MaterialButton btReset;

  /**
   * The field has the plain EditText type, so the layout's view under this id may be any EditText
   * subclass.
   */
  @NonNull
  public final EditText etPriceMax;

  @NonNull
  public final EditText etPriceMin;

  /**
   * An inner container found by id, distinct from the LinearLayout root held in rootView.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView rvBrands;

  /**
   * Holding the ScrollView lets callers scroll the content programmatically; it is itself a
   * descendant of the root, not the root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchCompat switchDiscountsProducts;

  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvCancel;

  public SheetFilterProductsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btApply, @NonNull MaterialButton btReset,
      @NonNull EditText etPriceMax, @NonNull EditText etPriceMin,
      @NonNull ConstraintLayout parentLayout, @NonNull RecyclerView rvBrands,
      @NonNull ScrollView scrollView, @NonNull SwitchCompat switchDiscountsProducts,
      @NonNull AppCompatTextView tvBrand, @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.btReset = btReset;
    this.etPriceMax = etPriceMax;
    this.etPriceMin = etPriceMin;
    this.parentLayout = parentLayout;
    this.rvBrands = rvBrands;
    this.scrollView = scrollView;
    this.switchDiscountsProducts = switchDiscountsProducts;
    this.tvBrand = tvBrand;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetFilterProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root, not parent, comes back for bind; parent still shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.sheet_filter_products, parent, false);
    // Attaching happens by hand, and before bind, so the root remains in parent if bind throws; a
    // null parent with a true flag throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetFilterProductsBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order, each setting id first. If, for example, both et_price_min
    // and tv_cancel are absent, the search stops at et_price_min, the fourth lookup, and tv_cancel
    // is never checked.
    missingId: {
      id = R.id.bt_apply;
      MaterialButton btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.bt_reset;
      MaterialButton btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.et_price_max;
      EditText etPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (etPriceMax == null) {
        break missingId;
      }

      id = R.id.et_price_min;
      EditText etPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (etPriceMin == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.rv_brands;
      RecyclerView rvBrands = ViewBindings.findChildViewById(rootView, id);
      if (rvBrands == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_discounts_products;
      // A view under this id that is not a SwitchCompat fails with ClassCastException at this
      // assignment rather than through the missing-id path.
      SwitchCompat switchDiscountsProducts = ViewBindings.findChildViewById(rootView, id);
      if (switchDiscountsProducts == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      AppCompatTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all ten children were found; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new SheetFilterProductsBinding((LinearLayout) rootView, btApply, btReset, etPriceMax,
          etPriceMin, parentLayout, rvBrands, scrollView, switchDiscountsProducts, tvBrand,
          tvCancel);
    }
    // getResourceName yields the full package:type/name form of the failing id for the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
