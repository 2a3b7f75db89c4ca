package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one orders tab: a refreshable list plus an empty state and a feedback layout.
 */
public final class FragmentOrdersTypeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * This and feedBackLayout are bindings, not views; show or hide them through their getRoot().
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
}
