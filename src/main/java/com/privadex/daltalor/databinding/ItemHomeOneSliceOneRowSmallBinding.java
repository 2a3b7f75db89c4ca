/*
 * Builds the holder for item_home_one_slice_one_row_small, a ConstraintLayout root with one
 * ImageView. Its inflate takes no attach flag, never adds the root to parent, and does the child
 * lookup itself. The caller is left to attach the returned root.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class ItemHomeOneSliceOneRowSmallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  public ItemHomeOneSliceOneRowSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOneSliceOneRowSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Without an attach step, parent only shapes the root's layout params, and the root stays
    // detached.
    View root = inflater.inflate(R.layout.item_home_one_slice_one_row_small, parent, false);
    int id;
    missingId: {
      // This layout's banner id is ivBanner in camel case, so this lookup uses R.id.ivBanner
      // rather than a snake_case id.
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(root, id);
      if (ivBanner == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; any other root class throws ClassCastException.
      return new ItemHomeOneSliceOneRowSmallBinding((ConstraintLayout) root, ivBanner);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
