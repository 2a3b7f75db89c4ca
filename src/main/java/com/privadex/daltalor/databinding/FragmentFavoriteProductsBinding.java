/*
 * Binds the favorites screen: an embedded empty-state layout, a product RecyclerView and an
 * embedded second-level toolbar. inflate builds the tree and calls bind. bind wraps each embedded
 * container in its own nested binding as soon as it is found, checks the list between them, and
 * builds the object only if all three lookups succeed. Otherwise it throws, naming the first
 * missing id.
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

public final class FragmentFavoriteProductsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested EmptyLayoutBinding over the view found under R.id.empty_favorites; its fields reach
   * that layout's children.
   */
  @NonNull
  public final EmptyLayoutBinding emptyFavorites;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final ToolbarSecondLevelBinding toolbarProfile;

  public FragmentFavoriteProductsBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayoutBinding emptyFavorites, @NonNull RecyclerView rvProducts,
      @NonNull ToolbarSecondLevelBinding toolbarProfile) {
    this.rootView = rootView;
    this.emptyFavorites = emptyFavorites;
    this.rvProducts = rvProducts;
    this.toolbarProfile = toolbarProfile;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the new LinearLayout as the return value for bind. A true
    // attach flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_favorites;
      View emptyFavorites = ViewBindings.findChildViewById(rootView, id);
      if (emptyFavorites == null) {
        break missingId;
      }
      // Bound immediately after its container is found, so an exception from the nested bind
      // passes out before rv_products or the toolbar is looked up.
      EmptyLayoutBinding binding_emptyFavorites = EmptyLayoutBinding.bind(emptyFavorites);

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.toolbar_profile;
      View toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }
      // The second nested bind, which runs last, so by then both earlier lookups have succeeded.
      ToolbarSecondLevelBinding binding_toolbarProfile = ToolbarSecondLevelBinding.bind(toolbarProfile);

      // The cast requires a LinearLayout root; the two nested bindings are passed in place of
      // their raw container views.
      return new FragmentFavoriteProductsBinding((LinearLayout) rootView, binding_emptyFavorites,
          rvProducts, binding_toolbarProfile);
    }
    // Names the first id whose lookup returned null; a failure inside either nested bind never
    // reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
