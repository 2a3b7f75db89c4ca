/*
 * Binds an error card whose only required child is a try-again button. bind throws a
 * NullPointerException carrying that button's resource name when it is absent, and otherwise pairs
 * the button with the MaterialCardView root.
 */
package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.privadex.daltalor.R;

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btTryAgain;

  public ErrorLayoutBinding(@NonNull MaterialCardView rootView,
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
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_try_again;
      MaterialButton btTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btTryAgain == null) {
        break missingId;
      }

      // The view passed in must be the card itself rather than a parent of it, or the cast throws
      // ClassCastException.
      return new ErrorLayoutBinding((MaterialCardView) rootView, btTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
