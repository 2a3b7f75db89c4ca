/*
 * Binds a layout with a ConstraintLayout root holding a save button, a note edit text and a close
 * image. inflate creates the views from the layout resource, optionally adds the root to a parent,
 * and then calls bind. bind resolves the three children by id in a fixed order and fails on the
 * first one missing.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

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

  @NonNull
  public static SheetAddOrderNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent while
    // keeping the return value as the inflated root rather than parent.
    View root = inflater.inflate(R.layout.sheet_add_order_note, parent, false);
    // A true flag needs a non-null parent; with a null parent this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetAddOrderNoteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bt_save_note, et_note, iv_close. A layout lacking both et_note and
    // iv_close is reported as missing et_note only, since the first null breaks out of the block.
    missingId: {
      id = R.id.bt_save_note;
      MaterialButton btSaveNote = ViewBindings.findChildViewById(rootView, id);
      if (btSaveNote == null) {
        break missingId;
      }

      id = R.id.et_note;
      AppCompatEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new SheetAddOrderNoteBinding((ConstraintLayout) rootView, btSaveNote, etNote, ivClose);
    }
    // The id left by the failed step is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
