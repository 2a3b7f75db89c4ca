/*
 * Binds fragment_main_categories, whose ConstraintLayout root holds an included app bar and a
 * RecyclerView. inflate creates the root and bind resolves the two children in order, wrapping the
 * app bar in a ToolbarBinding. It throws an exception naming the first missing id.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class FragmentMainCategoriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a ToolbarBinding, not the ToolbarSecondLevelBinding used by the LinearLayout screens
   * in this package, so its fields are those of that other binding.
   */
  @NonNull
  public final ToolbarBinding appbarLayout;

  /**
   * No adapter or layout manager is set here; the list shows nothing until one is attached.
   */
  @NonNull
  public final RecyclerView rvMainCategories;

  public FragmentMainCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding appbarLayout, @NonNull RecyclerView rvMainCategories) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.rvMainCategories = rvMainCategories;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so bind receives the layout root; with attachToParent true, the
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps to the throw with id still naming the missing view.
    missingId: {
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Bound right after lookup, so an error in the app bar binding comes before
      // rv_main_categories is checked.
      ToolbarBinding binding_appbarLayout = ToolbarBinding.bind(appbarLayout);

      id = R.id.rv_main_categories;
      RecyclerView rvMainCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvMainCategories == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise ClassCastException.
      return new FragmentMainCategoriesBinding((ConstraintLayout) rootView, binding_appbarLayout,
          rvMainCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
