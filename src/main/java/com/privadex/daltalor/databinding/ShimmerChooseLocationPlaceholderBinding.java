/*
 * Wraps a layout whose root is a ShimmerFrameLayout and that has no child views bound by id; bind
 * only checks the root for null and casts it.
 */
package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerChooseLocationPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public ShimmerChooseLocationPlaceholderBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the narrower ShimmerFrameLayout type, so callers can use its methods without a cast.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerChooseLocationPlaceholderBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView instead of yielding a binding whose root
    // is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException.
    return new ShimmerChooseLocationPlaceholderBinding((ShimmerFrameLayout) rootView);
  }
}
