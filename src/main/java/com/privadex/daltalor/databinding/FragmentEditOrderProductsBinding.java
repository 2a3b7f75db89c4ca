/*
 * Binds the edit-order-products screen: a save button, a PricingComposeView price row, a product
 * RecyclerView, an embedded second-level toolbar and an item-count text view. inflate builds the
 * tree and calls bind. bind checks each id in order, wraps the toolbar container in its nested
 * binding when it reaches it, and either builds the object or throws, naming the first missing id.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentEditOrderProductsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btSave;

  /**
   * A design-system PricingComposeView that bind finds by id in the same way as the platform
   * widgets.
   */
  @NonNull
  public final PricingComposeView cvPrice;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * The nested binding wrapping the view found under R.id.toolbar_order_products, whose own fields
   * reach the toolbar's children.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarOrderProducts;

  @NonNull
  public final AppCompatTextView tvItemsCount;

  public FragmentEditOrderProductsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btSave, @NonNull PricingComposeView cvPrice,
      @NonNull RecyclerView rvProducts,
      @NonNull ToolbarSecondLevelBinding toolbarOrderProducts,
      @NonNull AppCompatTextView tvItemsCount) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.cvPrice = cvPrice;
    this.rvProducts = rvProducts;
    this.toolbarOrderProducts = toolbarOrderProducts;
    this.tvItemsCount = tvItemsCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditOrderProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditOrderProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; returning the LinearLayout root rather than the
    // parent is what lets bind cast it. Attaching with a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_order_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditOrderProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_save;
      MaterialButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.cv_price;
      PricingComposeView cvPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvPrice == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.toolbar_order_products;
      View toolbarOrderProducts = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOrderProducts == null) {
        break missingId;
      }
      // Runs before tv_items_count is looked up, so an exception from the nested bind passes
      // straight out before that view is checked.
      ToolbarSecondLevelBinding binding_toolbarOrderProducts = ToolbarSecondLevelBinding.bind(toolbarOrderProducts);

      id = R.id.tv_items_count;
      AppCompatTextView tvItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentEditOrderProductsBinding((LinearLayout) rootView, btSave, cvPrice,
          rvProducts, binding_toolbarOrderProducts, tvItemsCount);
    }
    // Builds the message from the first failed id. For instance, if only rv_products is absent,
    // its full resource name appears after the colon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
