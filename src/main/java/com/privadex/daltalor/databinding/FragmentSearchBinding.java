/*
 * Binds fragment_search, whose ConstraintLayout root holds an image view, a text input, a nested
 * ConstraintLayout, three RecyclerViews and four text views. Both inflate overloads inflate the
 * layout and delegate to bind. bind finds the ten children by id in alphabetical order and builds
 * the holder only when all are present. The layout has no includes, so every field is a plain
 * view.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the tree, separate from layoutRecentPopular, which is a second ConstraintLayout found
   * inside it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView, so bind requires that class or a subclass under
   * bt_bar_code_search.
   */
  @NonNull
  public final AppCompatImageView btBarCodeSearch;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ConstraintLayout layoutRecentPopular;

  @NonNull
  public final RecyclerView rvPopularSearch;

  /**
   * One of three RecyclerViews; bind tells them apart only by id.
   */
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
   * Stores the root and ten views in bind's order. The three RecyclerViews and four text views
   * share types, so a reordering compiles but fills the wrong fields.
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

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks with id naming that view. With rv_suggestion and tv_clear both
    // missing, rv_suggestion, looked up first, is the one reported.
    missingId: {
      id = R.id.bt_bar_code_search;
      AppCompatImageView btBarCodeSearch = ViewBindings.findChildViewById(rootView, id);
      if (btBarCodeSearch == null) {
        break missingId;
      }

      // The lookup's generic result is cast to AppCompatEditText here, so a different view class
      // under et_search throws ClassCastException rather than the missing-id exception.
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout_recent_popular;
      ConstraintLayout layoutRecentPopular = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentPopular == null) {
        break missingId;
      }

      id = R.id.rv_popular_search;
      RecyclerView rvPopularSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularSearch == null) {
        break missingId;
      }

      id = R.id.rv_resent_search;
      RecyclerView rvResentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvResentSearch == null) {
        break missingId;
      }

      id = R.id.rv_suggestion;
      RecyclerView rvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      AppCompatTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_popular_search_txt;
      AppCompatTextView tvPopularSearchTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularSearchTxt == null) {
        break missingId;
      }

      id = R.id.tv_recent_search_txt;
      AppCompatTextView tvRecentSearchTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearchTxt == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root class fails here with
      // ClassCastException after all lookups passed.
      return new FragmentSearchBinding((ConstraintLayout) rootView, btBarCodeSearch, etSearch,
          layoutRecentPopular, rvPopularSearch, rvResentSearch, rvSuggestion, tvCancel, tvClear,
          tvPopularSearchTxt, tvRecentSearchTxt);
    }
    // getResourceName renders id as a full resource name for the message, for example one ending
    // in id/tv_recent_search_txt when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
