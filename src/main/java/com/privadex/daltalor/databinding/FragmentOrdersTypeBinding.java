/*
 * Keeps typed references to the fragment_orders_type layout: a FrameLayout root with a
 * RecyclerView, a SwipeRefreshLayout, and two included layouts each wrapped in its own binding.
 * bind looks up the two includes first, then the list and the refresh container, and throws on the
 * first missing id.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class FragmentOrdersTypeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * Nested bindings for the included layouts. bind builds each one from the found view before
     * moving to the next id.
     */
    @NonNull
    public final EmptyLayoutBinding emptyOrders;
    @NonNull
    public final FeedBackLayoutBinding feedBackLayout;
    @NonNull
    public final RecyclerView rvOrders;
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    public FragmentOrdersTypeBinding(@NonNull FrameLayout rootView, @NonNull EmptyLayoutBinding emptyOrders,
            @NonNull FeedBackLayoutBinding feedBackLayout, @NonNull RecyclerView rvOrders,
            @NonNull SwipeRefreshLayout swipeToRefresh) {
        this.rootView = rootView;
        this.emptyOrders = emptyOrders;
        this.feedBackLayout = feedBackLayout;
        this.rvOrders = rvOrders;
        this.swipeToRefresh = swipeToRefresh;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentOrdersTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the FrameLayout itself because attachToRoot is false. attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_orders_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_orders;
      // empty_orders is checked first: if it is absent, the error names it and feed_back_layout,
      // rv_orders and swipe_to_refresh are not examined.
      View emptyOrders = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrders == null) {
        break missingId;
      }
      EmptyLayoutBinding binding_emptyOrders = EmptyLayoutBinding.bind(emptyOrders);

      id = R.id.feed_back_layout;
      View feedBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedBackLayout == null) {
        break missingId;
      }
      FeedBackLayoutBinding binding_feedBackLayout = FeedBackLayoutBinding.bind(feedBackLayout);

      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      // SwipeRefreshLayout is the last lookup; bind only finds it and sets no listener or refresh
      // state.
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; otherwise it throws ClassCastException after all
      // four lookups have passed.
      return new FragmentOrdersTypeBinding((FrameLayout) rootView, binding_emptyOrders,
          binding_feedBackLayout, rvOrders, swipeToRefresh);
    }
    // Converts the failed id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
