/*
 * Wraps the item_home_category_slices layout, whose root is itself the ImageView, so there are no
 * child lookups. inflate builds the layout and passes the root to bind, which casts it and fills
 * both fields with it.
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

public final class ItemHomeCategorySlicesBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView ivBanner;

  public ItemHomeCategorySlicesBinding(@NonNull ImageView rootView, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCategorySlicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_category_slices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCategorySlicesBinding bind(@NonNull View rootView) {
    // Without child ids there is no resource name to report, so a null root is rejected here with
    // a plain rootView message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // ivBanner is the root itself, so ivBanner and rootView refer to the same ImageView. A root of
    // any other class fails this cast.
    ImageView ivBanner = (ImageView) rootView;
    return new ItemHomeCategorySlicesBinding((ImageView) rootView, ivBanner);
  }
}
