/*
 * Binds the sheet that lists an order's products, a LinearLayout root, to an image, a
 * RecyclerView, two text views and a dismiss view. inflate creates the tree from
 * R.layout.sheet_show_order_products and gives it to bind, which looks up the five children in
 * field order and throws on the first one missing.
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

import com.privadex.daltalor.R;

public final class SheetShowOrderProductsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final AppCompatTextView tvProducts;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewDismiss;

  public SheetShowOrderProductsBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull RecyclerView rvProducts, @NonNull AppCompatTextView tvProducts,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.image = image;
    this.rvProducts = rvProducts;
    this.tvProducts = tvProducts;
    this.tvTitle = tvTitle;
    this.viewDismiss = viewDismiss;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetShowOrderProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching is left to attachToParent; when that flag is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.sheet_show_order_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetShowOrderProductsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are absent: with both tv_title and
    // view_dismiss missing, the break at tv_title happens first and only it is named.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_products;
      AppCompatTextView tvProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvProducts == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_dismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      // Only reached after all five lookups; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new SheetShowOrderProductsBinding((LinearLayout) rootView, image, rvProducts,
          tvProducts, tvTitle, viewDismiss);
    }
    // The message text is built from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
