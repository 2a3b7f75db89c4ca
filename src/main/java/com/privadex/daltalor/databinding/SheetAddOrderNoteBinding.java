package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binds the order note sheet: the note input, the save button and the close icon, all under one
 * ConstraintLayout root.
 */
public final class SheetAddOrderNoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btSaveNote;

  @NonNull
  public final AppCompatEditText etNote;

  @NonNull
  public final ImageView ivClose;

  public SheetAddOrderNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btSaveNote, @NonNull AppCompatEditText etNote,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btSaveNote = btSaveNote;
    this.etNote = etNote;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
