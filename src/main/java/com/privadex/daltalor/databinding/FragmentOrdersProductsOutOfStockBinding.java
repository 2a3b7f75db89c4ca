package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Holds the views of the out-of-stock products screen, including the choice between replacing all
 * items and buying none.
 */
public final class FragmentOrdersProductsOutOfStockBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ToolbarSecondLevelBinding outOfStockToolbar;
    @NonNull
    public final MaterialRadioButton rbNotBuyAll;
    @NonNull
    public final MaterialRadioButton rbReplaceAll;
    @NonNull
    public final RadioGroup rgOutOfStockOption;
    @NonNull
    public final RecyclerView rvProducts;

    /**
     * The two MaterialRadioButton arguments are not-buy-all first, then replace-all; swapping them
     * still compiles and would invert the user's choice.
     */
    public FragmentOrdersProductsOutOfStockBinding(@NonNull LinearLayout rootView,
            @NonNull ToolbarSecondLevelBinding outOfStockToolbar, @NonNull MaterialRadioButton rbNotBuyAll,
            @NonNull MaterialRadioButton rbReplaceAll, @NonNull RadioGroup rgOutOfStockOption,
            @NonNull RecyclerView rvProducts) {
        this.rootView = rootView;
        this.outOfStockToolbar = outOfStockToolbar;
        this.rbNotBuyAll = rbNotBuyAll;
        this.rbReplaceAll = rbReplaceAll;
        this.rgOutOfStockOption = rgOutOfStockOption;
        this.rvProducts = rvProducts;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
