/*
 * Binds a search suggestion row, a ConstraintLayout root holding one text view. inflate creates it
 * from item_suggestion_search and delegates to bind, which looks up tv_search_result_txt and
 * throws with that id's resource name if it is absent. The recent search binding looks up the same
 * id but inflates its own layout, so each layout must define it.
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

public final class ItemSuggestionSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSearchResultTxt;

  public ItemSuggestionSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSearchResultTxt) {
    this.rootView = rootView;
    this.tvSearchResultTxt = tvSearchResultTxt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the inflated root is added to
   * parent and a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ItemSuggestionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suggestion_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single required child means the exception can only name tv_search_result_txt; after that
   * lookup the root is cast to ConstraintLayout, which fails with ClassCastException for any other
   * root class.
   */
  @NonNull
  public static ItemSuggestionSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_search_result_txt;
      AppCompatTextView tvSearchResultTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultTxt == null) {
        break missingId;
      }

      return new ItemSuggestionSearchBinding((ConstraintLayout) rootView, tvSearchResultTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
