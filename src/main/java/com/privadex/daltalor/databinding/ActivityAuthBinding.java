package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btTryAgain;

  @NonNull
  public final LinearLayout noNetworkView;

  public ActivityAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btTryAgain, @NonNull LinearLayout noNetworkView) {
    this.rootView = rootView;
    this.btTryAgain = btTryAgain;
    this.noNetworkView = noNetworkView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
