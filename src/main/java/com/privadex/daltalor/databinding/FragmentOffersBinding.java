/*
 * Binds fragment_offers: a LinearLayout root with an included toolbar, a RecyclerView, and a
 * SwipeRefreshLayout. bind looks them up in that order, wraps the toolbar include in a
 * ToolbarBinding, and throws an exception naming the first id it cannot find.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class FragmentOffersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Despite its name this is a ToolbarBinding, bound from the view whose id is offers_layout.
   */
  @NonNull
  public final ToolbarBinding offersLayout;

  @NonNull
  public final RecyclerView rvOffers;

  /**
   * The pull-to-refresh container is held apart from rvOffers; each reference is found
   * independently by its own id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  public FragmentOffersBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding offersLayout,
      @NonNull RecyclerView rvOffers, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.offersLayout = offersLayout;
    this.rvOffers = rvOffers;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so bind gets the layout root; attaching goes through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still naming the missing view.
    missingId: {
      id = R.id.offers_layout;
      View offersLayout = ViewBindings.findChildViewById(rootView, id);
      if (offersLayout == null) {
        break missingId;
      }
      // Bound right after lookup, so an error inside ToolbarBinding comes before rv_offers and
      // swipe_to_refresh are checked.
      ToolbarBinding binding_offersLayout = ToolbarBinding.bind(offersLayout);

      id = R.id.rv_offers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Requires a LinearLayout root or the cast throws.
      return new FragmentOffersBinding((LinearLayout) rootView, binding_offersLayout, rvOffers,
          swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
