package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * The type Fragment cart binding.
 */
public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The Appbar layout.
   */
  @NonNull
  public final ToolbarBinding appbarLayout;

  /**
   * The Bt check out.
   */
  @NonNull
  public final MaterialButton btCheckOut;

  /**
   * The Cv price.
   */
  @NonNull
  public final PricingComposeView cvPrice;

  /**
   * The Empty cart.
   */
  @NonNull
  public final EmptyLayoutBinding emptyCart;

  /**
   * The Fl cart items.
   */
  @NonNull
  public final ConstraintLayout flCartItems;

  /**
   * The Frame progress.
   */
  @NonNull
  public final FrameLayout frameProgress;

  /**
   * The Iv delivery fees info.
   */
  @NonNull
  public final ImageView ivDeliveryFeesInfo;

  /**
   * The Layout add to cart.
   */
  @NonNull
  public final ConstraintLayout layoutAddToCart;

  /**
   * The Layout coupons.
   */
  @NonNull
  public final CouponsLayoutBinding layoutCoupons;

  /**
   * The Layout products out of stock.
   */
  @NonNull
  public final ConstraintLayout layoutProductsOutOfStock;

  /**
   * The Progress view.
   */
  @NonNull
  public final LinearProgressIndicator progressView;

  /**
   * The Rv products.
   */
  @NonNull
  public final RecyclerView rvProducts;

  /**
   * The Tv address.
   */
  @NonNull
  public final AppCompatTextView tvAddress;

  /**
   * The Tv address not in region.
   */
  @NonNull
  public final AppCompatTextView tvAddressNotInRegion;

  /**
   * The Tv free delivery.
   */
  @NonNull
  public final AppCompatTextView tvFreeDelivery;

  /**
   * The Tv items count.
   */
  @NonNull
  public final AppCompatTextView tvItemsCount;

  /**
   * The Tv prices may changes.
   */
  @NonNull
  public final AppCompatTextView tvPricesMayChanges;

  /**
   * The Tv products.
   */
  @NonNull
  public final AppCompatTextView tvProducts;

  /**
   * The Tv progress.
   */
  @NonNull
  public final AppCompatTextView tvProgress;

  /**
   * The View location.
   */
  @NonNull
  public final View viewLocation;

  /**
   * Stores all twenty-one references as given, with no null checks. Eight AppCompatTextView
   * parameters run in a row from tvAddress to tvProgress, and three more parameters are
   * ConstraintLayouts. Swapping two arguments of the same type compiles but silently binds the
   * wrong view.
   */
  public FragmentCartBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appbarLayout,
      @NonNull MaterialButton btCheckOut, @NonNull PricingComposeView cvPrice,
      @NonNull EmptyLayoutBinding emptyCart, @NonNull ConstraintLayout flCartItems,
      @NonNull FrameLayout frameProgress, @NonNull ImageView ivDeliveryFeesInfo,
      @NonNull ConstraintLayout layoutAddToCart, @NonNull CouponsLayoutBinding layoutCoupons,
      @NonNull ConstraintLayout layoutProductsOutOfStock,
      @NonNull LinearProgressIndicator progressView, @NonNull RecyclerView rvProducts,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvAddressNotInRegion,
      @NonNull AppCompatTextView tvFreeDelivery, @NonNull AppCompatTextView tvItemsCount,
      @NonNull AppCompatTextView tvPricesMayChanges, @NonNull AppCompatTextView tvProducts,
      @NonNull AppCompatTextView tvProgress, @NonNull View viewLocation) {
    this.rootView = rootView;
    // appbarLayout is a ToolbarBinding, not an app bar View.
    this.appbarLayout = appbarLayout;
    this.btCheckOut = btCheckOut;
    this.cvPrice = cvPrice;
    this.emptyCart = emptyCart;
    // flCartItems is a ConstraintLayout, not a FrameLayout. frameProgress is the FrameLayout.
    this.flCartItems = flCartItems;
    this.frameProgress = frameProgress;
    this.ivDeliveryFeesInfo = ivDeliveryFeesInfo;
    this.layoutAddToCart = layoutAddToCart;
    // emptyCart and layoutCoupons are nested bindings, so their views are reached through their
    // own fields.
    this.layoutCoupons = layoutCoupons;
    this.layoutProductsOutOfStock = layoutProductsOutOfStock;
    // progressView and tvProgress are separate views. Nothing here keeps the indicator's progress
    // and the text in step.
    this.progressView = progressView;
    this.rvProducts = rvProducts;
    this.tvAddress = tvAddress;
    this.tvAddressNotInRegion = tvAddressNotInRegion;
    this.tvFreeDelivery = tvFreeDelivery;
    this.tvItemsCount = tvItemsCount;
    this.tvPricesMayChanges = tvPricesMayChanges;
    this.tvProducts = tvProducts;
    this.tvProgress = tvProgress;
    this.viewLocation = viewLocation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
