/*
 * Wraps a popular-search item that holds a single text view, tvSearchResultTxt, under a
 * ConstraintLayout root; inflate builds it from item_popular_search and passes it to bind, which
 * finds the text view or throws naming its ID.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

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

  @NonNull
  public static ItemPopularSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; that happens in the next step, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_popular_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required, so a missing tv_search_result_txt is the only lookup failure
      // that can reach the error path.
      id = R.id.tv_search_result_txt;
      AppCompatTextView tvSearchResultTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemPopularSearchBinding((ConstraintLayout) rootView, tvSearchResultTxt);
    }
    // getResourceName makes the message show the ID's name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
