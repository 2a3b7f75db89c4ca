package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the list actions sheet: four text actions plus addToListDisabled, a plain View kept apart
 * from tvAddProductsToList.
 */
public final class SheetListActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View addToListDisabled;

  @NonNull
  public final AppCompatTextView tvAddListProductsToCart;

  @NonNull
  public final AppCompatTextView tvAddProductsToList;

  @NonNull
  public final AppCompatTextView tvDeleteList;

  @NonNull
  public final AppCompatTextView tvEditListName;

  public SheetListActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addToListDisabled, @NonNull AppCompatTextView tvAddListProductsToCart,
      @NonNull AppCompatTextView tvAddProductsToList, @NonNull AppCompatTextView tvDeleteList,
      @NonNull AppCompatTextView tvEditListName) {
    this.rootView = rootView;
    this.addToListDisabled = addToListDisabled;
    this.tvAddListProductsToCart = tvAddListProductsToCart;
    this.tvAddProductsToList = tvAddProductsToList;
    this.tvDeleteList = tvDeleteList;
    this.tvEditListName = tvEditListName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
