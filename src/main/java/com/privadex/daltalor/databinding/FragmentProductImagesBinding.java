package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding for the product images screen.
 *
 * It holds a {@link ViewPager2} for paging through the images, a RecyclerView with the images
 * and a close control.
 */
public final class FragmentProductImagesBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout and the only view that getRoot returns.
   */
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

  /**
   * Each reference is stored once here, and the fields are final. Binding to different views needs
   * a new instance.
   */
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
}
