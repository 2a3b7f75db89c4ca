package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the single text view of a recent-search row. It has the same shape as
 * ItemSuggestionSearchBinding, but the two types are not interchangeable.
 */
public final class ItemRecentSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSearchResultTxt;

  public ItemRecentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSearchResultTxt) {
    this.rootView = rootView;
    this.tvSearchResultTxt = tvSearchResultTxt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
