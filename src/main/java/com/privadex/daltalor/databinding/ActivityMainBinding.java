package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final MaterialButton btServerErrorTryAgain;

  @NonNull
  public final MaterialButton btTryAgain;

  /**
   * An included layout, held as its own binding rather than a raw view, so its children are
   * reached through that binding's fields.
   */
  @NonNull
  public final ViewReplacementsBarBinding layoutReplacementsBar;

  @NonNull
  public final LinearLayout noNetworkView;

  @NonNull
  public final LinearLayout serverErrorView;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavView,
      @NonNull MaterialButton btServerErrorTryAgain, @NonNull MaterialButton btTryAgain,
      @NonNull ViewReplacementsBarBinding layoutReplacementsBar,
      @NonNull LinearLayout noNetworkView, @NonNull LinearLayout serverErrorView) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.btServerErrorTryAgain = btServerErrorTryAgain;
    this.btTryAgain = btTryAgain;
    this.layoutReplacementsBar = layoutReplacementsBar;
    this.noNetworkView = noNetworkView;
    this.serverErrorView = serverErrorView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
