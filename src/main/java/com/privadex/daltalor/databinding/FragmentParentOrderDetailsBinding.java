package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * Holds the views of the parent order details screen: tabs, a pager, the total price and the
 * payment actions.
 */
public final class FragmentParentOrderDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btPayOnline;
    @NonNull
    public final MaterialButton btTamaraPay;
    @NonNull
    public final PricingComposeView cvTotalPrice;
    @NonNull
    public final ImageView ivOpenWhatsapp;
    @NonNull
    public final ConstraintLayout layoutPay;
    /**
     * This is a nested binding, not a View; its root comes from layoutReplaceProducts.getRoot().
     */
    @NonNull
    public final ViewReplacementsBarBinding layoutReplaceProducts;
    @NonNull
    public final ConstraintLayout orderDetailsLayoutMethod;
    @NonNull
    public final ConstraintLayout orderDetailsLayoutOrderPaid;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ToolbarSecondLevelBinding toolbarOrderDetails;
    @NonNull
    public final ViewPager2 viewpagerOrderDetails;

    /**
     * Four arguments share the ConstraintLayout type: rootView first, then layoutPay,
     * orderDetailsLayoutMethod and orderDetailsLayoutOrderPaid. The two MaterialButton arguments
     * sit side by side too. A swap in either run compiles and attaches handlers or visibility to
     * the wrong view.
     */
    public FragmentParentOrderDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btPayOnline,
            @NonNull MaterialButton btTamaraPay, @NonNull PricingComposeView cvTotalPrice,
            @NonNull ImageView ivOpenWhatsapp, @NonNull ConstraintLayout layoutPay,
            @NonNull ViewReplacementsBarBinding layoutReplaceProducts,
            @NonNull ConstraintLayout orderDetailsLayoutMethod, @NonNull ConstraintLayout orderDetailsLayoutOrderPaid,
            @NonNull TabLayout tabLayout, @NonNull ToolbarSecondLevelBinding toolbarOrderDetails,
            @NonNull ViewPager2 viewpagerOrderDetails) {
        this.rootView = rootView;
        this.btPayOnline = btPayOnline;
        this.btTamaraPay = btTamaraPay;
        this.cvTotalPrice = cvTotalPrice;
        this.ivOpenWhatsapp = ivOpenWhatsapp;
        this.layoutPay = layoutPay;
        this.layoutReplaceProducts = layoutReplaceProducts;
        this.orderDetailsLayoutMethod = orderDetailsLayoutMethod;
        this.orderDetailsLayoutOrderPaid = orderDetailsLayoutOrderPaid;
        this.tabLayout = tabLayout;
        this.toolbarOrderDetails = toolbarOrderDetails;
        this.viewpagerOrderDetails = viewpagerOrderDetails;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
