package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the error card and its try-again button. It has no bind or inflate, so callers build it
 * through the constructor.
 */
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
}
