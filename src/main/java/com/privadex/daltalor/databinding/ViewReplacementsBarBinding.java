/*
 * Binds the replacements bar, a ConstraintLayout root, exposing the root again as parentLayout
 * along with the inner timer count text. bind requires four child ids to be present and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class ViewReplacementsBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the root itself, not a child; bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView tvInnerTimerCount;

  public ViewReplacementsBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull AppCompatTextView tvInnerTimerCount) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.tvInnerTimerCount = tvInnerTimerCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReplacementsBarBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw with id holding the id that was just tried.
    missingId: {
      id = R.id.btReplaceProducts;
      MaterialButton btReplaceProducts = ViewBindings.findChildViewById(rootView, R.id.btReplaceProducts);
      if (btReplaceProducts == null) {
        break missingId;
      }

      id = R.id.ivTimerIcon;
      ImageView ivTimerIcon = ViewBindings.findChildViewById(rootView, R.id.ivTimerIcon);
      if (ivTimerIcon == null) {
        break missingId;
      }

      // Set by casting the root, so a root that is not a ConstraintLayout fails here only after
      // the first two lookups have succeeded.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.tvInnerTimerCount;
      AppCompatTextView tvInnerTimerCount = ViewBindings.findChildViewById(rootView, R.id.tvInnerTimerCount);
      if (tvInnerTimerCount == null) {
        break missingId;
      }

      id = R.id.tvReplacementTxt;
      AppCompatTextView tvReplacementTxt = ViewBindings.findChildViewById(rootView, R.id.tvReplacementTxt);
      if (tvReplacementTxt == null) {
        break missingId;
      }

      // rootView and parentLayout receive the same view.
      return new ViewReplacementsBarBinding((ConstraintLayout) rootView, parentLayout,
          tvInnerTimerCount);
    }
    // If btReplaceProducts is absent, the first lookup breaks at once and the message names it,
    // without any other id being checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
