/*
 * Holds a category section item whose ConstraintLayout root contains a RecyclerView
 * (rvSubCategories) and two text views, tvMore and tvTitle. inflate creates the tree from
 * item_main_categories and passes it to bind. bind finds each child by ID in a fixed order and
 * either returns a filled holder or throws once any lookup comes back null.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class ItemMainCategoriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSubCategories;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemMainCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSubCategories, @NonNull AppCompatTextView tvMore,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvSubCategories = rvSubCategories;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself; when attachToParent is
    // true, parent is dereferenced below and so must not be null.
    View root = inflater.inflate(R.layout.item_main_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: any break skips the constructor and falls through
    // to the error path, with id still holding the lookup that returned null.
    missingId: {
      id = R.id.rv_sub_categories;
      RecyclerView rvSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategories == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rvSubCategories is stored exactly as found; no adapter or layout manager is attached here,
      // so that is left to whoever holds the binding.
      return new ItemMainCategoriesBinding((ConstraintLayout) rootView, rvSubCategories, tvMore,
          tvTitle);
    }
    // getResourceName yields the package:type/entry form of the ID, so a failure on tv_more
    // produces a message ending in id/tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
