/*
 * Binds the activity_maintenance layout, whose LinearLayout root holds a single required try-again
 * button. The inflate overloads create the tree and defer to bind, which fails with a
 * NullPointerException naming bt_try_again if that button is absent.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.privadex.daltalor.R;

public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btTryAgain;

  public ActivityMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btTryAgain) {
    this.rootView = rootView;
    this.btTryAgain = btTryAgain;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    // With attachToParent true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so id can only hold R.id.bt_try_again when the report below runs.
      id = R.id.bt_try_again;
      MaterialButton btTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btTryAgain == null) {
        break missingId;
      }

      // Unlike most layouts here, this root is cast to LinearLayout; a root of any other type
      // throws ClassCastException.
      return new ActivityMaintenanceBinding((LinearLayout) rootView, btTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
