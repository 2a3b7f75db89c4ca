/*
 * Holds typed references to the children of the cart check-out error dialog, and builds them by
 * inflating that layout with no parent. inflate looks up each required child by id and stops at
 * the first one that is absent. It then turns that child's id into a resource name for the thrown
 * NullPointerException. Only when every lookup succeeds is the binding built, with the inflated
 * card as its root.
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

public final class DialogCartCheckOutErrorBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btClose;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  public DialogCartCheckOutErrorBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btClose, @NonNull AppCompatTextView ivIcon,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.tvMessage = ivIcon;
    this.tvTitle = tvMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartCheckOutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the returned view is the layout root itself and
    // is not attached to anything, so the caller must place getRoot() into a dialog or container.
    View rootView = inflater.inflate(R.layout.dialog_cart_check_out_error, null, false);
    // Required children are looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.bt_close;
      MaterialButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      // The icon must be present for inflation to succeed, even though the constructed binding
      // does not keep it.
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

      // This line runs only after all four lookups return views. The cast requires the layout's
      // top-level view to be a MaterialCardView; otherwise it throws ClassCastException.
      return new DialogCartCheckOutErrorBinding((MaterialCardView) rootView, btClose, tvMessage,
          tvTitle);
    }
    // The break from the label lands here with id still holding the failed lookup's id, so a
    // missing tv_title yields a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
