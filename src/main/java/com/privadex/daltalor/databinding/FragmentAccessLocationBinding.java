package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the access-location screen's root and buttons. It has no bind or inflate, so callers pass
 * every view to the constructor.
 */
public final class FragmentAccessLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btAllowLocation;

  /**
   * Typed AppCompatTextView, not MaterialButton, despite its bt prefix.
   */
  @NonNull
  public final AppCompatTextView btLanguage;

  @NonNull
  public final MaterialButton btLogin;

  @NonNull
  public final MaterialButton btSetLocationManual;

  public FragmentAccessLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btAllowLocation, @NonNull AppCompatTextView btLanguage,
      @NonNull MaterialButton btLogin, @NonNull MaterialButton btSetLocationManual) {
    this.rootView = rootView;
    this.btAllowLocation = btAllowLocation;
    this.btLanguage = btLanguage;
    this.btLogin = btLogin;
    this.btSetLocationManual = btSetLocationManual;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
