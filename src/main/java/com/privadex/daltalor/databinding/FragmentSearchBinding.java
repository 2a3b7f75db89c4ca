package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the search screen. It holds a query field, a barcode-search control, cancel and
 * clear actions, and lists for suggestions and for recent and popular searches.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Despite the "bt" prefix, this is an AppCompatImageView, not a button. Clicks are handled
   * through the plain View click listener.
   */
  @NonNull
  public final AppCompatImageView btBarCodeSearch;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * This is a second ConstraintLayout besides rootView. getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout layoutRecentPopular;

  @NonNull
  public final RecyclerView rvPopularSearch;

  @NonNull
  public final RecyclerView rvResentSearch;

  @NonNull
  public final RecyclerView rvSuggestion;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final AppCompatTextView tvPopularSearchTxt;

  @NonNull
  public final AppCompatTextView tvRecentSearchTxt;

  /**
   * Eleven references are stored in parameter order. Three RecyclerViews and four
   * AppCompatTextViews share types, so swapped arguments compile but bind the wrong lists or
   * labels.
   */
  public FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btBarCodeSearch, @NonNull AppCompatEditText etSearch,
      @NonNull ConstraintLayout layoutRecentPopular, @NonNull RecyclerView rvPopularSearch,
      @NonNull RecyclerView rvResentSearch, @NonNull RecyclerView rvSuggestion,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvClear,
      @NonNull AppCompatTextView tvPopularSearchTxt,
      @NonNull AppCompatTextView tvRecentSearchTxt) {
    this.rootView = rootView;
    this.btBarCodeSearch = btBarCodeSearch;
    this.etSearch = etSearch;
    this.layoutRecentPopular = layoutRecentPopular;
    this.rvPopularSearch = rvPopularSearch;
    this.rvResentSearch = rvResentSearch;
    this.rvSuggestion = rvSuggestion;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvPopularSearchTxt = tvPopularSearchTxt;
    this.tvRecentSearchTxt = tvRecentSearchTxt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
