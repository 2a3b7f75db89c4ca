package com.privadex.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the orders list screen: a tab strip, a toolbar and a pager.
 */
public final class FragmentOrdersListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * This is a nested binding, not a View; use toolbarOrders.getRoot() for the toolbar view
     * itself.
     */
    @NonNull
    public final ToolbarSecondLevelBinding toolbarOrders;
    @NonNull
    public final ViewPager2 viewPagerOrdersList;

    public FragmentOrdersListBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull ToolbarSecondLevelBinding toolbarOrders, @NonNull ViewPager2 viewPagerOrdersList) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbarOrders = toolbarOrders;
        this.viewPagerOrdersList = viewPagerOrdersList;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
