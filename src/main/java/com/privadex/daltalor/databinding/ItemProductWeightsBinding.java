/*
 * Binds a weight option row, a ConstraintLayout root with a selection image and a weight name text
 * view. inflate builds the row from item_product_weights and hands it to bind, which looks up both
 * children and throws with the resource name of the first one absent.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class ItemProductWeightsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final AppCompatTextView tvWeightName;

  public ItemProductWeightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected, @NonNull AppCompatTextView tvWeightName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvWeightName = tvWeightName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters and the
   * layout's own root comes back; attaching is then done by hand, so attachToParent true needs a
   * non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static ItemProductWeightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_weights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_selected before tv_weight_name, so a layout lacking both reports iv_selected; the
   * root is cast to ConstraintLayout only after both children are found.
   */
  @NonNull
  public static ItemProductWeightsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_weight_name;
      AppCompatTextView tvWeightName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightName == null) {
        break missingId;
      }

      return new ItemProductWeightsBinding((ConstraintLayout) rootView, ivSelected, tvWeightName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
