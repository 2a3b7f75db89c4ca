/*
 * Turns the fragment_product_images layout into a binding object whose root is a ConstraintLayout.
 * Both inflate overloads inflate that layout and delegate to bind, which resolves three required
 * children by id and fails fast if any is absent, so an instance returned by bind has every field
 * non-null.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.privadex.daltalor.R;

/**
 * View binding for the product images screen.
 *
 * It holds a {@link ViewPager2} for paging through the images, a RecyclerView with the images
 * and a close control.
 */
public final class FragmentProductImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The close control.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * List of the images.
   */
  @NonNull
  public final RecyclerView rvImages;

  /**
   * Pager for swiping between the product images.
   */
  @NonNull
  public final ViewPager2 viewPagerImages;

  public FragmentProductImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvImages,
      @NonNull ViewPager2 viewPagerImages) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvImages = rvImages;
    this.viewPagerImages = viewPagerImages;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductImagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_close, rv_images, view_pager_images. The first one not found leaves its
    // id in id and jumps to the throw, which turns it into a readable name with getResourceName.
    missingId: {
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // of another class under iv_close raises ClassCastException here rather than coming back
      // null.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.view_pager_images;
      ViewPager2 viewPagerImages = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImages == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentProductImagesBinding((ConstraintLayout) rootView, ivClose, rvImages,
          viewPagerImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
