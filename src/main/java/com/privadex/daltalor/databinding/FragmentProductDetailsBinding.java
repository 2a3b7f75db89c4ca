package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.daltalor.design.designsystem.components.PricingComposeView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Holds the views of the product details screen: an image pager with dots, price, quantity
 * controls, the add-to-cart bar and the related product lists.
 */
public final class FragmentProductDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btAddToCart;
    @NonNull
    public final PricingComposeView cvPrice;
    @NonNull
    public final WormDotsIndicator dotsIndicator;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, overriding
     * visibility set on those views one by one. Switch between the weightable and not-weightable
     * controls through these two groups.
     */
    @NonNull
    public final Group groupNotWeightable;
    @NonNull
    public final Group groupWeightable;
    @NonNull
    public final ImageView ivMinus;
    @NonNull
    public final ImageView ivPlus;
    @NonNull
    public final ConstraintLayout layoutAddToCart;
    /**
     * This is a nested binding, not a View; use layoutNotifyMe.getRoot() to show or hide it.
     */
    @NonNull
    public final NotifyMeLayoutBinding layoutNotifyMe;
    @NonNull
    public final View relatedView;
    @NonNull
    public final RecyclerView rvComplementaryProducts;
    @NonNull
    public final RecyclerView rvProductAttributes;
    @NonNull
    public final RecyclerView rvRelatedProducts;
    /**
     * This is a ToolbarBinding, a different type from the ToolbarSecondLevelBinding used on the
     * order screens, so their fields are not interchangeable.
     */
    @NonNull
    public final ToolbarBinding toolbarHome;
    @NonNull
    public final AppCompatTextView tvComplementaryProducts;
    @NonNull
    public final AppCompatTextView tvCustomScale;
    @NonNull
    public final AppCompatTextView tvDeliverNow;
    @NonNull
    public final AppCompatTextView tvDescription;
    @NonNull
    public final AppCompatTextView tvItemsInCart;
    @NonNull
    public final AppCompatTextView tvOffer;
    @NonNull
    public final AppCompatTextView tvOutOfStock;
    @NonNull
    public final AppCompatTextView tvProductAttributes;
    @NonNull
    public final AppCompatTextView tvProductDescription;
    @NonNull
    public final AppCompatTextView tvProductName;
    @NonNull
    public final AppCompatTextView tvProductNotReplaced;
    @NonNull
    public final AppCompatTextView tvRelatedProducts;
    @NonNull
    public final AppCompatTextView tvSku;
    /**
     * relatedView, view and viewBottom are all plain View, and nothing in their types tells them
     * apart.
     */
    @NonNull
    public final View view;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final ViewPager2 viewPagerImages;

    /**
     * The arguments come in alphabetical order, not screen order. Runs of the same type, such as
     * the fourteen AppCompatTextView arguments and the three RecyclerView ones, compile even when
     * two are swapped, so keep each argument on its own parameter.
     */
    public FragmentProductDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btAddToCart,
            @NonNull PricingComposeView cvPrice, @NonNull WormDotsIndicator dotsIndicator,
            @NonNull Group groupNotWeightable, @NonNull Group groupWeightable, @NonNull ImageView ivMinus,
            @NonNull ImageView ivPlus, @NonNull ConstraintLayout layoutAddToCart,
            @NonNull NotifyMeLayoutBinding layoutNotifyMe, @NonNull View relatedView,
            @NonNull RecyclerView rvComplementaryProducts, @NonNull RecyclerView rvProductAttributes,
            @NonNull RecyclerView rvRelatedProducts, @NonNull ToolbarBinding toolbarHome,
            @NonNull AppCompatTextView tvComplementaryProducts, @NonNull AppCompatTextView tvCustomScale,
            @NonNull AppCompatTextView tvDeliverNow, @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvItemsInCart, @NonNull AppCompatTextView tvOffer,
            @NonNull AppCompatTextView tvOutOfStock, @NonNull AppCompatTextView tvProductAttributes,
            @NonNull AppCompatTextView tvProductDescription, @NonNull AppCompatTextView tvProductName,
            @NonNull AppCompatTextView tvProductNotReplaced, @NonNull AppCompatTextView tvRelatedProducts,
            @NonNull AppCompatTextView tvSku, @NonNull View view, @NonNull View viewBottom,
            @NonNull ViewPager2 viewPagerImages) {
        this.rootView = rootView;
        this.btAddToCart = btAddToCart;
        this.cvPrice = cvPrice;
        this.dotsIndicator = dotsIndicator;
        this.groupNotWeightable = groupNotWeightable;
        this.groupWeightable = groupWeightable;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.layoutAddToCart = layoutAddToCart;
        this.layoutNotifyMe = layoutNotifyMe;
        this.relatedView = relatedView;
        this.rvComplementaryProducts = rvComplementaryProducts;
        this.rvProductAttributes = rvProductAttributes;
        this.rvRelatedProducts = rvRelatedProducts;
        this.toolbarHome = toolbarHome;
        this.tvComplementaryProducts = tvComplementaryProducts;
        this.tvCustomScale = tvCustomScale;
        this.tvDeliverNow = tvDeliverNow;
        this.tvDescription = tvDescription;
        this.tvItemsInCart = tvItemsInCart;
        this.tvOffer = tvOffer;
        this.tvOutOfStock = tvOutOfStock;
        this.tvProductAttributes = tvProductAttributes;
        this.tvProductDescription = tvProductDescription;
        this.tvProductName = tvProductName;
        this.tvProductNotReplaced = tvProductNotReplaced;
        this.tvRelatedProducts = tvRelatedProducts;
        this.tvSku = tvSku;
        this.view = view;
        this.viewBottom = viewBottom;
        this.viewPagerImages = viewPagerImages;
    }

    /**
     * Returns the root typed as View. Use rootView directly when ConstraintLayout methods are
     * needed.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
