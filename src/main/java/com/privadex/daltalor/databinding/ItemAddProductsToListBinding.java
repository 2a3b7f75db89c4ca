package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row binding that pairs a CheckBox with a list name label inside a ConstraintLayout root.
 */
public final class ItemAddProductsToListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbListName;

  @NonNull
  public final TextView tvListName;

  public ItemAddProductsToListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbListName, @NonNull TextView tvListName) {
    this.rootView = rootView;
    this.cbListName = cbListName;
    this.tvListName = tvListName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
