/*
 * Binds the remove-product dialog, a MaterialCardView holding close and remove buttons, an icon, a
 * title and a message text. inflate inflates the layout with no parent and looks up the five
 * children in order. It throws a NullPointerException naming the first missing child by resource
 * name. Only when all five are present does it build the binding, which keeps the two buttons and
 * two text views but not the icon.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import co.aldarix.sdk.R;

public final class DialogReplacementRemoveProductBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btClose;

  @NonNull
  public final MaterialButton btRemove;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  public DialogReplacementRemoveProductBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btClose, @NonNull MaterialButton btRemove,
      @NonNull AppCompatTextView ivIcon, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btRemove = btRemove;
    this.tvMessage = ivIcon;
    this.tvTitle = tvMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplacementRemoveProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned view is the unattached layout root, so the caller must
    // place getRoot() into a dialog window or container.
    View rootView = inflater.inflate(R.layout.dialog_replacement_remove_product, null, false);
    // Required children are looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.bt_close;
      MaterialButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_remove;
      MaterialButton btRemove = ViewBindings.findChildViewById(rootView, id);
      if (btRemove == null) {
        break missingId;
      }

      // The icon is checked for presence only; a layout without it fails here even though it is
      // never passed on.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line runs only after all five lookups succeed, and the root must be a
      // MaterialCardView for the cast to hold.
      return new DialogReplacementRemoveProductBinding((MaterialCardView) rootView, btClose,
          btRemove, tvMessage, tvTitle);
    }
    // id still holds the failed lookup's id, so a missing bt_remove, for instance, is reported by
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
