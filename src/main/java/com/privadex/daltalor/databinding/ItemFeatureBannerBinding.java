package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Wraps a RoundedImageView banner in a ConstraintLayout root. Because their types differ, ivBanner
 * is always a different view from the root.
 */
public final class ItemFeatureBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBanner;

  public ItemFeatureBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
