/*
 * Gives typed access to a layout with a ConstraintLayout root that holds a button, an edit text, a
 * close image and two text views. inflate builds the view tree from its layout resource and hands
 * the root to bind. bind resolves each child by id and returns the instance, and it can also be
 * called on a view the caller inflated. Every child is required, and the first one not found stops
 * binding with a NullPointerException that names it.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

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

  @NonNull
  public static SheetAddEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params for
    // the root while still returning the inflated root itself. Inflating with attach set to true
    // would return the parent instead, which bind cannot use.
    View root = inflater.inflate(R.layout.sheet_add_edit_list, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws
    // NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static SheetAddEditListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bt_create_edit, et_list_name, iv_close, tv_list_name_error,
    // tv_title_txt. If both iv_close and tv_title_txt are absent, only iv_close appears in the
    // message.
    missingId: {
      id = R.id.bt_create_edit;
      MaterialButton btCreateEdit = ViewBindings.findChildViewById(rootView, id);
      if (btCreateEdit == null) {
        break missingId;
      }

      id = R.id.et_list_name;
      AppCompatEditText etListName = ViewBindings.findChildViewById(rootView, id);
      if (etListName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_list_name_error;
      AppCompatTextView tvListNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvListNameError == null) {
        break missingId;
      }

      id = R.id.tv_title_txt;
      AppCompatTextView tvTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException once
      // all five children have been found.
      return new SheetAddEditListBinding((ConstraintLayout) rootView, btCreateEdit, etListName,
          ivClose, tvListNameError, tvTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
