/*
 * Binds fragment_notify_me_products: a LinearLayout root with an included layout bound by
 * ErrorLayoutBinding, an included toolbar, and a RecyclerView of products. bind resolves them in
 * that order and wraps the two included layouts in their own bindings. The first id that cannot be
 * found is named in the exception.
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

public final class FragmentNotifyMeProductsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the included layout under R.id.error_layout; it and rvProducts are both held, and
   * this class does not toggle between them.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final ToolbarSecondLevelBinding notifyMeToolbar;

  /**
   * No adapter or layout manager is attached here, so the list is empty until one is set.
   */
  @NonNull
  public final RecyclerView rvProducts;

  public FragmentNotifyMeProductsBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorLayoutBinding errorLayout, @NonNull ToolbarSecondLevelBinding notifyMeToolbar,
      @NonNull RecyclerView rvProducts) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.notifyMeToolbar = notifyMeToolbar;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotifyMeProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotifyMeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so inflate returns the layout root, not the parent; the
    // addView below handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notify_me_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotifyMeProductsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw with id holding the missing view's id, so only a fully
    // resolved layout reaches the constructor.
    missingId: {
      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Bound as soon as it is found, so an error inside ErrorLayoutBinding surfaces before the
      // toolbar and list are checked.
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.notify_me_toolbar;
      View notifyMeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeToolbar == null) {
        break missingId;
      }
      ToolbarSecondLevelBinding binding_notifyMeToolbar = ToolbarSecondLevelBinding.bind(notifyMeToolbar);

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise the cast throws ClassCastException.
      return new FragmentNotifyMeProductsBinding((LinearLayout) rootView, binding_errorLayout,
          binding_notifyMeToolbar, rvProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
