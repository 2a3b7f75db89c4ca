/*
 * Binds fragment_replace_product, a LinearLayout root with nine required children: a button, two
 * PricingComposeView instances, an image, a RecyclerView, a toolbar include and three text views.
 * Either inflate overload ends in bind. bind looks each child up by id in alphabetical order,
 * binds the include and builds the holder; a failed lookup throws before any holder exists.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

public final class FragmentReplaceProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btSaveChoice;

  /**
   * cvPrice and cvTotalPrice share the PricingComposeView type, so only their ids in bind tell
   * them apart.
   */
  @NonNull
  public final PricingComposeView cvPrice;

  @NonNull
  public final PricingComposeView cvTotalPrice;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Nested binding for the toolbar include, built in bind from the view under
   * toolbar_product_replacement.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarProductReplacement;

  @NonNull
  public final AppCompatTextView tvPickingFees;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvQuantity;

  /**
   * Receives views in bind's argument order. Swapping cvPrice and cvTotalPrice, or any two text
   * views, still compiles but stores the wrong view.
   */
  public FragmentReplaceProductBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btSaveChoice, @NonNull PricingComposeView cvPrice,
      @NonNull PricingComposeView cvTotalPrice, @NonNull ImageView ivProduct,
      @NonNull RecyclerView rvProducts,
      @NonNull ToolbarSecondLevelBinding toolbarProductReplacement,
      @NonNull AppCompatTextView tvPickingFees, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvQuantity) {
    this.rootView = rootView;
    this.btSaveChoice = btSaveChoice;
    this.cvPrice = cvPrice;
    this.cvTotalPrice = cvTotalPrice;
    this.ivProduct = ivProduct;
    this.rvProducts = rvProducts;
    this.toolbarProductReplacement = toolbarProductReplacement;
    this.tvPickingFees = tvPickingFees;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplaceProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached, with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplaceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while leaving attachment to the addView below.
    View root = inflater.inflate(R.layout.fragment_replace_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplaceProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first, so a break leaves id at the failing step. With cv_price and
    // tv_quantity both missing, the exception names cv_price, which is looked up earlier.
    missingId: {
      id = R.id.bt_save_choice;
      MaterialButton btSaveChoice = ViewBindings.findChildViewById(rootView, id);
      if (btSaveChoice == null) {
        break missingId;
      }

      id = R.id.cv_price;
      PricingComposeView cvPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvPrice == null) {
        break missingId;
      }

      id = R.id.cv_total_price;
      PricingComposeView cvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalPrice == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      // Fetched as a generic View because it is an include; ToolbarSecondLevelBinding.bind then
      // wraps it.
      id = R.id.toolbar_product_replacement;
      View toolbarProductReplacement = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProductReplacement == null) {
        break missingId;
      }
      ToolbarSecondLevelBinding binding_toolbarProductReplacement = ToolbarSecondLevelBinding.bind(toolbarProductReplacement);

      id = R.id.tv_picking_fees;
      AppCompatTextView tvPickingFees = ViewBindings.findChildViewById(rootView, id);
      if (tvPickingFees == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      return new FragmentReplaceProductBinding((LinearLayout) rootView, btSaveChoice, cvPrice,
          cvTotalPrice, ivProduct, rvProducts, binding_toolbarProductReplacement, tvPickingFees,
          tvProductName, tvQuantity);
    }
    // Reached only via a break; getResourceName expands the int id into its full resource name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
