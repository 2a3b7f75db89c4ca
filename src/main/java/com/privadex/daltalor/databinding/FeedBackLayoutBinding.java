/*
 * Binds a feedback layout rooted at a ConstraintLayout. bind requires three children: a dislike
 * icon, the success-rate card and a success-rate text. It throws a NullPointerException with the
 * first missing child's resource name. Only the success-rate card is kept on the binding,
 * alongside the root.
 */
package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import co.aldarix.sdk.R;

public final class FeedBackLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView layoutSuccessRate;

  public FeedBackLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView ivOrderStatus) {
    this.rootView = rootView;
    // bind supplies the card it found under layout_success_rate as this second constructor
    // argument.
    this.layoutSuccessRate = ivOrderStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackLayoutBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // The icon and the text below are looked up only to require that they exist; a layout
      // lacking either fails binding even though neither is stored.
      id = R.id.iv_dislike_icon;
      ImageView ivDislikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDislikeIcon == null) {
        break missingId;
      }

      id = R.id.layout_success_rate;
      MaterialCardView layoutSuccessRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccessRate == null) {
        break missingId;
      }

      id = R.id.tv_success_rate_is;
      AppCompatTextView tvSuccessRateIs = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessRateIs == null) {
        break missingId;
      }

      // This line runs only after all three lookups succeed; the root must be a ConstraintLayout
      // for the cast.
      return new FeedBackLayoutBinding((ConstraintLayout) rootView, layoutSuccessRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
