/*
 * Wraps the fragment_recommended_products layout in a binding object. Both inflate overloads
 * inflate the layout and return bind's result. bind finds the RecyclerView and the toolbar include
 * under the root, binds the include through ToolbarSecondLevelBinding, and passes both, with the
 * cast root, to the constructor.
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
 * View binding for the recommended products screen.
 *
 * The screen has two sections:
 *
 * - a second-level toolbar;
 *
 * - a RecyclerView that displays the recommended products.
 */
public final class FragmentRecommendedProductsBinding implements ViewBinding {
  /**
   * The exact root bind received, kept as LinearLayout and returned by getRoot as a View.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * RecyclerView that renders the recommended product items.
   */
  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Second-level toolbar of the screen.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarRecommendedProducts;

  public FragmentRecommendedProductsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProducts,
      @NonNull ToolbarSecondLevelBinding toolbarRecommendedProducts) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
    this.toolbarRecommendedProducts = toolbarRecommendedProducts;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommended_products, parent, false);
    // Attaching is done here rather than by LayoutInflater, which was told false; this path needs
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendedProductsBinding bind(@NonNull View rootView) {
    int id;
    // rv_products is checked before toolbar_recommended_products, so when both are absent the
    // exception names rv_products, taken from id at the break.
    missingId: {
      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.toolbar_recommended_products;
      View toolbarRecommendedProducts = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRecommendedProducts == null) {
        break missingId;
      }
      ToolbarSecondLevelBinding binding_toolbarRecommendedProducts = ToolbarSecondLevelBinding.bind(toolbarRecommendedProducts);

      return new FragmentRecommendedProductsBinding((LinearLayout) rootView, rvProducts,
          binding_toolbarRecommendedProducts);
    }
    // getResourceName gives the full resource name for the message, for example one ending in
    // id/toolbar_recommended_products when the include is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
