/*
 * Provides typed access to the fragment_products_in_list layout. The inflate overloads produce the
 * view tree and delegate to bind. bind locates the empty-state include, the RecyclerView and the
 * toolbar include under the root, wraps each include in its own binding, and stores all of them in
 * final fields.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

/**
 * View binding for the screen listing the products of a list.
 *
 * It carries a second-level toolbar, the products in a {@link RecyclerView} and an empty state.
 */
public final class FragmentProductsInListBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, kept with its concrete LinearLayout type; getRoot returns
   * it as a plain View.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Empty state for when there are no products.
   */
  @NonNull
  public final EmptyLayoutBinding emptyProducts;

  /**
   * RecyclerView that renders the products.
   */
  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Second-level toolbar of the screen.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarProducts;

  public FragmentProductsInListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayoutBinding emptyProducts, @NonNull RecyclerView rvProducts,
      @NonNull ToolbarSecondLevelBinding toolbarProducts) {
    this.rootView = rootView;
    this.emptyProducts = emptyProducts;
    this.rvProducts = rvProducts;
    this.toolbarProducts = toolbarProducts;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsInListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given parent-based layout
    // params, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_products_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsInListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the id order empty_products, rv_products, toolbar_products. If two are
      // missing, id holds the earlier one at the break, so only that one is named in the
      // exception.
      id = R.id.empty_products;
      View emptyProducts = ViewBindings.findChildViewById(rootView, id);
      if (emptyProducts == null) {
        break missingId;
      }
      EmptyLayoutBinding binding_emptyProducts = EmptyLayoutBinding.bind(emptyProducts);

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.toolbar_products;
      View toolbarProducts = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProducts == null) {
        break missingId;
      }
      ToolbarSecondLevelBinding binding_toolbarProducts = ToolbarSecondLevelBinding.bind(toolbarProducts);

      // Reached only when all three lookups succeeded, so every argument is non-null. The root
      // cast throws ClassCastException if the layout root is some other type.
      return new FragmentProductsInListBinding((LinearLayout) rootView, binding_emptyProducts,
          rvProducts, binding_toolbarProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
