/*
 * Holds typed references to the item_home_slices layout: a RecyclerView of slice categories and
 * title and more text views under a ConstraintLayout root. Its inflate takes no attach flag and
 * does the three lookups itself, throwing with the first missing id's name, so the returned root
 * is never attached to parent.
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

public final class ItemHomeSlicesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSlicesCategories;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemHomeSlicesBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHomeSlicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The root stays detached; parent only provides layout params, and attaching is left to the
    // caller.
    View root = inflater.inflate(R.layout.item_home_slices, parent, false);
    int id;
    // id is set before each lookup, so the throw below reports rv_slices_categories, tv_more or
    // tv_title, whichever is missing first in that order.
    missingId: {
      id = R.id.rv_slices_categories;
      RecyclerView rvSlicesCategories = ViewBindings.findChildViewById(root, id);
      if (rvSlicesCategories == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(root, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after the lookups, so a wrong root class fails here
      // and not in the error path.
      return new ItemHomeSlicesBinding((ConstraintLayout) root, rvSlicesCategories, tvMore,
          tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
