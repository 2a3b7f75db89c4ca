/*
 * Binds item_address, whose MaterialCardView root contains an ImageView, a RadioButton, a plain
 * View and four AppCompatTextViews. inflate creates the card and calls bind. bind searches for the
 * seven children in order and returns the holder, or throws a NullPointerException naming the
 * first id it could not resolve.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.privadex.daltalor.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final RadioButton rbSetAddressDefault;

  /**
   * Declared as View, so any widget under top_view satisfies the lookup and no narrower type is
   * exposed.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView tvAddressDescription;

  @NonNull
  public final AppCompatTextView tvAddressName;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEditAddress;

  public ItemAddressBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivAddress,
      @NonNull RadioButton rbSetAddressDefault, @NonNull View topView,
      @NonNull AppCompatTextView tvAddressDescription, @NonNull AppCompatTextView tvAddressName,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvEditAddress) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.rbSetAddressDefault = rbSetAddressDefault;
    this.topView = topView;
    this.tvAddressDescription = tvAddressDescription;
    this.tvAddressName = tvAddressName;
    this.tvDelete = tvDelete;
    this.tvEditAddress = tvEditAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, so callers always provide a parent argument; it may be null only
   * when attachToParent is false.
   */
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so the inflater never attaches; when attachment
    // is requested, it is done by the addView call below.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Assigned before each search so the error path knows which id failed.
    int id;
    // Breaking out of this block skips the constructor call; for example, a row without tv_delete
    // fails after five successful lookups and reports tv_delete.
    missingId: {
      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.rb_set_address_default;
      RadioButton rbSetAddressDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbSetAddressDefault == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_address_description;
      AppCompatTextView tvAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDescription == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      AppCompatTextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit_address;
      AppCompatTextView tvEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddress == null) {
        break missingId;
      }

      // The root cast requires a MaterialCardView; a root of another type throws
      // ClassCastException even though every child was found.
      return new ItemAddressBinding((MaterialCardView) rootView, ivAddress, rbSetAddressDefault,
          topView, tvAddressDescription, tvAddressName, tvDelete, tvEditAddress);
    }
    // Turns the integer id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
