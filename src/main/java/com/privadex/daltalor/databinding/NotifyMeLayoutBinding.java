package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the root layout and its single button. The fields are final, so a binding never changes
 * which views it points at.
 */
public final class NotifyMeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btNotifyMe;

  public NotifyMeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btNotifyMe) {
    this.rootView = rootView;
    this.btNotifyMe = btNotifyMe;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
