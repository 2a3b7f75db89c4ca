package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemListBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView tvProductsCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Both text views share a type, so passing tvTitle and tvProductsCount in swapped order compiles
   * and binds each to the other's view.
   */
  public ItemListBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView tvProductsCount, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvProductsCount = tvProductsCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
