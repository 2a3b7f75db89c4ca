package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binds the cancellation sheet. Reasons are shown in a RecyclerView, next to a free-text field for
 * a custom reason, the confirm button and a close icon.
 */
public final class SheetCancellationReasonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btConfirm;

  @NonNull
  public final AppCompatEditText etCustomReason;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCancellationReasons;

  public SheetCancellationReasonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btConfirm, @NonNull AppCompatEditText etCustomReason,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvCancellationReasons) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etCustomReason = etCustomReason;
    this.ivClose = ivClose;
    this.rvCancellationReasons = rvCancellationReasons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
