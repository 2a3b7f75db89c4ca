package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

public final class ItemProductImagesViewerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * PhotoView handles pinch zoom and pan itself, and this class sets up no gesture handling.
   */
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
}
