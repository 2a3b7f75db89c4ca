/*
 * Wraps the item_home_three_slices layout, whose root is itself an ImageView, so no children are
 * looked up. inflate builds it and delegates to bind, which casts the root and stores it in both
 * fields.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privadex.daltalor.R;

public final class ItemHomeThreeSlicesBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView ivBanner;

  public ItemHomeThreeSlicesBinding(@NonNull ImageView rootView, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeThreeSlicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_three_slices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeThreeSlicesBinding bind(@NonNull View rootView) {
    // A null root is rejected with a plain message, because there is no child id whose resource
    // name could be reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // ivBanner and rootView end up as the same ImageView object, and a root of another class fails
    // this cast.
    ImageView ivBanner = (ImageView) rootView;
    return new ItemHomeThreeSlicesBinding((ImageView) rootView, ivBanner);
  }
}
