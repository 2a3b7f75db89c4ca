package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binds the list name sheet: the name input, its error text, a title, a close icon and one
 * create/edit button. All of these sit under a ConstraintLayout root.
 */
public final class SheetAddEditListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btCreateEdit;

  @NonNull
  public final AppCompatEditText etListName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatTextView tvListNameError;

  @NonNull
  public final AppCompatTextView tvTitleTxt;

  public SheetAddEditListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btCreateEdit, @NonNull AppCompatEditText etListName,
      @NonNull ImageView ivClose, @NonNull AppCompatTextView tvListNameError,
      @NonNull AppCompatTextView tvTitleTxt) {
    this.rootView = rootView;
    this.btCreateEdit = btCreateEdit;
    this.etListName = etListName;
    this.ivClose = ivClose;
    this.tvListNameError = tvListNameError;
    this.tvTitleTxt = tvTitleTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
