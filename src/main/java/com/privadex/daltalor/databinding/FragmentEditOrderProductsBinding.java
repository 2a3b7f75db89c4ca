package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * Bindings for editing an order's products: the list, the item count, the price view and the save
 * button. Nothing here keeps tvItemsCount in step with rvProducts, so callers must update both.
 */
public final class FragmentEditOrderProductsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btSave;

  @NonNull
  public final PricingComposeView cvPrice;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Nested toolbar binding, not a View.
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

}
