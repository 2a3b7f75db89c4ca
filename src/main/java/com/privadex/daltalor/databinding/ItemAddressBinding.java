package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Address row binding. The root is a MaterialCardView, so card styling belongs to the view that
 * getRoot returns.
 */
public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final RadioButton rbSetAddressDefault;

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

  /**
   * Arguments follow field order. Four are AppCompatTextView, so a swap compiles but sends text
   * and clicks to the wrong views.
   */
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
}
