package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a single search label. The root and the one text view are held as given, with no
 * lookup or check.
 */
public final class ItemPopularSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSearchResultTxt;

  public ItemPopularSearchBinding(@NonNull ConstraintLayout rootView,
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
