/*
 * Binds item_brands_list, whose ConstraintLayout root holds a single RoundedImageView; bind
 * requires iv_brand and otherwise throws a NullPointerException naming it.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.privadex.daltalor.R;

public final class ItemBrandsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * RoundedImageView is a third-party image view class; the same id iv_brand is an ImageView in
   * ItemBrandsBinding, so the two layouts bind it to different types.
   */
  @NonNull
  public final RoundedImageView ivBrand;

  public ItemBrandsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBrand) {
    this.rootView = rootView;
    this.ivBrand = ivBrand;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brands_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_brand;
      RoundedImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout.
      return new ItemBrandsListBinding((ConstraintLayout) rootView, ivBrand);
    }
    // Reached only when iv_brand is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
