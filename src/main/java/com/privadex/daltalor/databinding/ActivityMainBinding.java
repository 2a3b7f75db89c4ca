/*
 * Binds the activity_main layout: bottom navigation, two separate try-again buttons, no-network
 * and server-error containers, and a nested binding for the replacements bar. Inflation produces
 * the tree, and bind resolves every child in a fixed order. The result exposes them as final
 * fields, so an activity can switch between its error views and wire the buttons without further
 * lookups. Any missing child stops bind with a NullPointerException that names that child's
 * resource.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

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
   * Holds a binding object rather than a view, so the bar's own children are reached through it,
   * and its root through its getRoot.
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

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens below, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_nav_view;
      // findChildViewById searches the root's descendants, not the root itself, and casts the
      // match to the declared type. A view with this id but another class raises
      // ClassCastException here instead of reaching the missing-id report.
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.bt_server_error_try_again;
      MaterialButton btServerErrorTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btServerErrorTryAgain == null) {
        break missingId;
      }

      id = R.id.bt_try_again;
      MaterialButton btTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btTryAgain == null) {
        break missingId;
      }

      id = R.id.layout_replacements_bar;
      // The bar is located as a plain View and only then wrapped by
      // ViewReplacementsBarBinding.bind. Any exception that call throws leaves this method
      // directly instead of going through the missingId report below.
      View layoutReplacementsBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplacementsBar == null) {
        break missingId;
      }
      ViewReplacementsBarBinding binding_layoutReplacementsBar = ViewReplacementsBarBinding.bind(layoutReplacementsBar);

      id = R.id.no_network_view;
      LinearLayout noNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkView == null) {
        break missingId;
      }

      id = R.id.server_error_view;
      LinearLayout serverErrorView = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorView == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException, after every child was found.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavView,
          btServerErrorTryAgain, btTryAgain, binding_layoutReplacementsBar, noNetworkView,
          serverErrorView);
    }
    // Reached only through a break. getResourceName turns the failing id into a name of the form
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
