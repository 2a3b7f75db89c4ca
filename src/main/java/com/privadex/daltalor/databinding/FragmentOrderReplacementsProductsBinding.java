package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the order replacements screen. All fields are final and set once, in the
 * constructor.
 */
public final class FragmentOrderReplacementsProductsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialButton btConfirmReplacements;
    @NonNull
    public final RecyclerView rvOutOfStockProducts;
    @NonNull
    public final RecyclerView rvRemovedProducts;
    @NonNull
    public final RecyclerView rvReplacedProducts;
    /**
     * This is a binding, not a View; reach its views through its own fields, and use its getRoot()
     * to show, hide or measure the toolbar.
     */
    @NonNull
    public final ToolbarSecondLevelBinding toolbarOrderReplacement;
    @NonNull
    public final AppCompatTextView tvOutOfStockTxt;
    @NonNull
    public final AppCompatTextView tvReplacedTxt;

    /**
     * The three RecyclerView arguments are out-of-stock, removed, replaced, in that order;
     * swapping two still compiles and binds a list to the wrong section.
     */
    public FragmentOrderReplacementsProductsBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btConfirmReplacements, @NonNull RecyclerView rvOutOfStockProducts,
            @NonNull RecyclerView rvRemovedProducts, @NonNull RecyclerView rvReplacedProducts,
            @NonNull ToolbarSecondLevelBinding toolbarOrderReplacement, @NonNull AppCompatTextView tvOutOfStockTxt,
            @NonNull AppCompatTextView tvReplacedTxt) {
        this.rootView = rootView;
        this.btConfirmReplacements = btConfirmReplacements;
        this.rvOutOfStockProducts = rvOutOfStockProducts;
        this.rvRemovedProducts = rvRemovedProducts;
        this.rvReplacedProducts = rvReplacedProducts;
        this.toolbarOrderReplacement = toolbarOrderReplacement;
        this.tvOutOfStockTxt = tvOutOfStockTxt;
        this.tvReplacedTxt = tvReplacedTxt;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
