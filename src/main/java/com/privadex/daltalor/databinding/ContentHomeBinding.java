/*
 * Binds the home content layout: a SwipeRefreshLayout root and the home RecyclerView, exposed
 * together with a second SwipeRefreshLayout reference found under swipe_to_refresh. bind looks up
 * both children and fails, naming the first missing id.
 */
package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class ContentHomeBinding implements ViewBinding {
  /**
   * The root and swipeToRefresh are separate references. The root is the view passed to bind,
   * while swipeToRefresh comes from a lookup beneath it.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  public ContentHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView rvHome,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.rvHome = rvHome;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_home;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      // findChildViewById does not consider the root itself, so a layout whose only
      // swipe_to_refresh id sits on the root fails here as missing.
      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The root must itself be a SwipeRefreshLayout; any other type throws ClassCastException at
      // this cast.
      return new ContentHomeBinding((SwipeRefreshLayout) rootView, rvHome, swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
