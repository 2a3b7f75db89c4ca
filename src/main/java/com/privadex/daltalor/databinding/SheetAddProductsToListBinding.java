package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the sheet that shows lists in rvLists, with a text view for adding a new list and a close
 * icon.
 */
public final class SheetAddProductsToListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvLists;

  @NonNull
  public final AppCompatTextView tvAddNewList;

  public SheetAddProductsToListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvLists,
      @NonNull AppCompatTextView tvAddNewList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvLists = rvLists;
    this.tvAddNewList = tvAddNewList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
