/*
 * Binds the container_two_slices layout: a title, a more label and a RecyclerView of slice
 * categories inside a ConstraintLayout. Only the three-argument inflate exists, so callers always
 * state a parent and whether to attach. bind then resolves the three children and fails on the
 * first one missing.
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

public final class ContainerTwoSlicesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The binding stores the RecyclerView only; it sets no adapter or layout manager, so the caller
   * must configure both before items appear.
   */
  @NonNull
  public final RecyclerView rvSlicesCategories;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ContainerTwoSlicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSlicesCategories, @NonNull AppCompatTextView tvMore,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvSlicesCategories = rvSlicesCategories;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerTwoSlicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params
    // without adding the view yet. When attachToParent is true it is added below, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.container_two_slices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerTwoSlicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is rv_slices_categories, tv_more, tv_title. For a layout missing both text
      // views, the error names tv_more.
      id = R.id.rv_slices_categories;
      RecyclerView rvSlicesCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvSlicesCategories == null) {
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

      // The ConstraintLayout cast is unchecked; a different root type throws ClassCastException
      // after all children were found.
      return new ContainerTwoSlicesBinding((ConstraintLayout) rootView, rvSlicesCategories, tvMore,
          tvTitle);
    }
    // Only reached through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
