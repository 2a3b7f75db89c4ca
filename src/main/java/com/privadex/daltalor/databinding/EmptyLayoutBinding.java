/*
 * Binds an empty-state card holding a navigate button, an image and two text views. bind looks up
 * each child by id, throws a NullPointerException naming the first one not found, and otherwise
 * builds the binding. The layoutEmpty field is the root card itself rather than a child, so it and
 * rootView refer to the same object.
 */
package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import co.aldarix.sdk.R;

public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btNavigate;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView layoutEmpty;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvTitle;

  public EmptyLayoutBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btNavigate,
      @NonNull ImageView image, @NonNull MaterialCardView layoutEmpty,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btNavigate = btNavigate;
    this.image = image;
    this.layoutEmpty = layoutEmpty;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.bt_navigate;
      MaterialButton btNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btNavigate == null) {
        break missingId;
      }

      id = co.aldarix.sdk.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup is needed because layoutEmpty is the root view. id is left at the image id, so
      // this step can never be the one reported as failing.
      MaterialCardView layoutEmpty = (MaterialCardView) rootView;

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found; the root must be a MaterialCardView, or the cast throws
      // ClassCastException.
      return new EmptyLayoutBinding((MaterialCardView) rootView, btNavigate, image, layoutEmpty,
          tvMsg, tvTitle);
    }
    // id still names the lookup that failed, for example tv_msg when the message text is absent,
    // and getResourceName turns it into the readable name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
