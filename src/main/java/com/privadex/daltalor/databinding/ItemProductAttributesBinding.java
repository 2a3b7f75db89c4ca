package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemProductAttributesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAttributeName;

  @NonNull
  public final AppCompatTextView tvAttributeValue;

  @NonNull
  public final View view;

  /**
   * tvAttributeName and tvAttributeValue share a type, so swapping them compiles and shows names
   * where values belong.
   */
  public ItemProductAttributesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAttributeName, @NonNull AppCompatTextView tvAttributeValue,
      @NonNull View view) {
    this.rootView = rootView;
    this.tvAttributeName = tvAttributeName;
    this.tvAttributeValue = tvAttributeValue;
    this.view = view;
  }

  /**
   * Returns rootView, not the field named view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
