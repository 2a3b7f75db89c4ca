package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binds the delete-account sheet: a text input, the delete button and a close icon, under a
 * ConstraintLayout root.
 */
public final class SheetDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btDeleteAccount;

  @NonNull
  public final AppCompatEditText etDelete;

  @NonNull
  public final ImageView ivClose;

  public SheetDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btDeleteAccount, @NonNull AppCompatEditText etDelete,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btDeleteAccount = btDeleteAccount;
    this.etDelete = etDelete;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
