/*
 * Binds fragment_products, whose LinearLayout root holds an AppBarLayout, an included toolbar
 * layout, an included content layout and a RecyclerView. inflate creates the view tree and passes
 * it to bind. bind looks up each child by id in a fixed order and wraps the two includes in
 * ToolbarBinding and ContentProductsBinding before constructing the holder.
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

import com.google.android.material.appbar.AppBarLayout;
import com.privadex.daltalor.R;

public final class FragmentProductsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding for the include found under appbar_layout, separate from the appBar view above;
   * the include's views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding appbarLayout;

  @NonNull
  public final ContentProductsBinding childLayout;

  @NonNull
  public final RecyclerView rvCategories;

  public FragmentProductsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ToolbarBinding appbarLayout, @NonNull ContentProductsBinding childLayout,
      @NonNull RecyclerView rvCategories) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appbarLayout = appbarLayout;
    this.childLayout = childLayout;
    this.rvCategories = rvCategories;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Included layouts are first fetched as a plain View and only then handed to the nested
      // bind, which builds the inner holder from that view.
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_appbarLayout = ToolbarBinding.bind(appbarLayout);

      id = R.id.child_layout;
      View childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }
      ContentProductsBinding binding_childLayout = ContentProductsBinding.bind(childLayout);

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      return new FragmentProductsBinding((LinearLayout) rootView, appBar, binding_appbarLayout,
          binding_childLayout, rvCategories);
    }
    // Reached only through a break. getResourceName turns the int id into the package:type/entry
    // form, for example one ending in id/rv_categories when that list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
