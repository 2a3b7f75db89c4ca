/*
 * Keeps typed references to the fragment_orders_list layout: a ConstraintLayout root with a
 * TabLayout, a ViewPager2 and an included toolbar exposed as its own binding. bind checks the
 * three ids in order and throws on the first missing one. Nothing here links the tabs to the
 * pager.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.privadex.daltalor.R;

public final class FragmentOrdersListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * A nested binding built from the toolbar view found in bind, not the view itself.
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

  @NonNull
  public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the ConstraintLayout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_orders_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The toolbar is checked second: with tab_layout present and toolbar_orders absent, the
      // message names toolbar_orders and the pager is never looked up.
      id = R.id.toolbar_orders;
      View toolbarOrders = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOrders == null) {
        break missingId;
      }
      // Wraps the found toolbar view before the pager lookup; this binding is what the field
      // stores.
      ToolbarSecondLevelBinding binding_toolbarOrders = ToolbarSecondLevelBinding.bind(toolbarOrders);

      id = R.id.view_pager_orders_list;
      ViewPager2 viewPagerOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOrdersList == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragmentOrdersListBinding((ConstraintLayout) rootView, tabLayout,
          binding_toolbarOrders, viewPagerOrdersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
