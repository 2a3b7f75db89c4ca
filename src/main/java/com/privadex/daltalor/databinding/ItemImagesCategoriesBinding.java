/*
 * Binds one inflated category item layout and exposes its children as final fields: a circular
 * image (ivCategory), a title text (tvTitle) and a plain view (view), under a ConstraintLayout
 * root. A caller either inflates the layout through inflate, which then calls bind, or passes an
 * existing view straight to bind. bind returns a holder only when all three children are found;
 * otherwise it throws, naming the first absent ID.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemImagesCategoriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivCategory;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view;

  public ItemImagesCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivCategory, @NonNull AppCompatTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagesCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false lets parent supply layout parameters without
    // adding the view; it is added below only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_images_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagesCategoriesBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the ID that failed; with
    // iv_category and tv_title found but view absent, the exception names view.
    int id;
    missingId: {
      id = R.id.iv_category;
      CircleImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException even
      // though every child was found.
      return new ItemImagesCategoriesBinding((ConstraintLayout) rootView, ivCategory, tvTitle,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
