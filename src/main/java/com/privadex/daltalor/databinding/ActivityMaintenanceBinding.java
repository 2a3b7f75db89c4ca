package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root is exposed; this binding offers no child views of the layout.
 */
public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityMaintenanceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
