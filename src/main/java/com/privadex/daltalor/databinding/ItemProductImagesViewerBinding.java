/*
 * Binds an image viewer item whose ConstraintLayout root holds a single PhotoView, ivBanner, the
 * zoomable image view from the photoview library. inflate builds the tree from
 * item_product_images_viewer and passes it to bind, which finds the PhotoView by ID and either
 * returns the holder or throws a NullPointerException naming iv_banner.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.privadex.daltalor.R;

public final class ItemProductImagesViewerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhotoView ivBanner;

  public ItemProductImagesViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductImagesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout parameters; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_images_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductImagesViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the view with ID iv_banner is not a PhotoView, this assignment throws a
      // ClassCastException instead of reaching the missing-ID path.
      id = R.id.iv_banner;
      PhotoView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemProductImagesViewerBinding((ConstraintLayout) rootView, ivBanner);
    }
    // Only iv_banner can fail here, so the message always ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
