/*
 * Binds the out-of-stock products sheet, whose root is a LinearLayout, to a RecyclerView, a text
 * view and a dismiss view. inflate creates the tree from R.layout.sheet_out_of_stock_products and
 * passes it to bind, which finds each child by id and throws on the first absent one.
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

import com.privadex.daltalor.R;

public final class SheetOutOfStockProductsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final AppCompatTextView tvOutOfStockTxt;

  /**
   * Held as a plain View, so only View methods such as click listeners are available on it without
   * a cast.
   */
  @NonNull
  public final View viewDismiss;

  public SheetOutOfStockProductsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProducts, @NonNull AppCompatTextView tvOutOfStockTxt,
      @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
    this.tvOutOfStockTxt = tvOutOfStockTxt;
    this.viewDismiss = viewDismiss;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetOutOfStockProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_out_of_stock_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetOutOfStockProductsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still naming that view; for example, if
    // tv_out_of_stock_txt is absent, rv_products has already been found and the message names
    // tv_out_of_stock_txt.
    missingId: {
      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock_txt;
      AppCompatTextView tvOutOfStockTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStockTxt == null) {
        break missingId;
      }

      id = R.id.view_dismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new SheetOutOfStockProductsBinding((LinearLayout) rootView, rvProducts,
          tvOutOfStockTxt, viewDismiss);
    }
    // The failing integer id is turned back into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
