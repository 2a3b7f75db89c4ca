/*
 * Binds a recent search row, a ConstraintLayout root holding one text view. inflate builds it from
 * item_recent_search and delegates to bind, which looks up tv_search_result_txt and throws with
 * that id's resource name if the layout lacks it.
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

  /**
   * With attachToParent true, parent must be non-null because the inflated root is added to it
   * directly; with false, parent may be null and only shapes the root's layout parameters.
   */
  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the only missing-view message this can produce names
   * tv_search_result_txt; the root must also be a ConstraintLayout, or the cast at the return
   * throws ClassCastException.
   */
  @NonNull
  public static ItemRecentSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_search_result_txt;
      AppCompatTextView tvSearchResultTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultTxt == null) {
        break missingId;
      }

      return new ItemRecentSearchBinding((ConstraintLayout) rootView, tvSearchResultTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
