/*
 * Binds a layout with a ConstraintLayout root that holds a button, an edit text and a close image.
 * inflate creates the views, attaches the root to a parent if asked, and then delegates to bind.
 * bind resolves the three children by id in order and throws a NullPointerException naming the
 * first one it cannot find.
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

  @NonNull
  public static SheetDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the new root rather than parent, while still
    // using parent to build the root's layout params.
    View root = inflater.inflate(R.layout.sheet_delete_account, parent, false);
    // The root joins parent before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its id in id before searching, so a break carries the missing view's id to
    // the error path. For example, a layout lacking et_delete fails at the second lookup.
    missingId: {
      id = R.id.bt_delete_account;
      MaterialButton btDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteAccount == null) {
        break missingId;
      }

      id = R.id.et_delete;
      AppCompatEditText etDelete = ViewBindings.findChildViewById(rootView, id);
      if (etDelete == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new SheetDeleteAccountBinding((ConstraintLayout) rootView, btDeleteAccount, etDelete,
          ivClose);
    }
    // The resource name is read from the root's resources; an id unknown to them throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
