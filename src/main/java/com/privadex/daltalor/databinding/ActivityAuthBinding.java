/*
 * Binds the activity_auth layout to typed fields: its ConstraintLayout root, a try-again button
 * and a no-network container. The inflate overloads build the view tree and pass it to bind, which
 * looks up each required child by id. bind either returns a binding with every field set or throws
 * naming the first id it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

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

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout params, and the
    // root is added by hand below so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding that lookup's id. For example, a layout with
    // bt_try_again but no no_network_view ends with id equal to R.id.no_network_view.
    missingId: {
      id = R.id.bt_try_again;
      MaterialButton btTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btTryAgain == null) {
        break missingId;
      }

      id = R.id.no_network_view;
      LinearLayout noNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkView == null) {
        break missingId;
      }

      return new ActivityAuthBinding((ConstraintLayout) rootView, btTryAgain, noNetworkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
