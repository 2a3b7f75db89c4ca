/*
 * Binds a banner item whose whole layout is a single ShapeableImageView, so the root field and the
 * banner field refer to the same view. inflate builds it from item_two_slices, and bind wraps the
 * given root without any child lookup.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.privadex.daltalor.R;

public final class ItemTwoSlicesBinding implements ViewBinding {
  @NonNull
  public final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView ivBanner;

  public ItemTwoSlicesBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoSlicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_two_slices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoSlicesBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id message; the only checks are this null test and
    // the casts below, which throw ClassCastException if the root is not a ShapeableImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // ivBanner is the root itself, so changes made through either field act on the same view.
    ShapeableImageView ivBanner = (ShapeableImageView) rootView;
    return new ItemTwoSlicesBinding((ShapeableImageView) rootView, ivBanner);
  }
}
