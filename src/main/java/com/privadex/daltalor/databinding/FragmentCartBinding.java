/*
 * Binds the cart layout, rooted at a LinearLayout, to typed fields for its buttons, price and text
 * views, a product RecyclerView, progress views and three included layouts. The included appbar,
 * empty state and coupons block are each found as a plain View and wrapped in ToolbarBinding,
 * EmptyLayoutBinding or CouponsLayoutBinding, so their inner views are reached through those
 * nested objects. inflate produces R.layout.fragment_cart and passes the root to bind. bind checks
 * every id in a fixed order and constructs the binding only after all of them are found. A missing
 * id stops bind with a NullPointerException carrying that id's resource name.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

/**
 * The type Fragment cart binding.
 */
public final class FragmentCartBinding implements ViewBinding {
  /**
   * The outer element of fragment_cart must be a LinearLayout, because bind casts the root it
   * receives to this type before constructing the binding.
   */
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
   * Stores its arguments as given, with no checks. The appbar, empty and coupon parameters take
   * nested binding types, so raw Views cannot be passed for them.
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
    // Fields are final and assigned once, so the binding keeps pointing at this tree even if views
    // are later detached from it.
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btCheckOut = btCheckOut;
    this.cvPrice = cvPrice;
    this.emptyCart = emptyCart;
    this.flCartItems = flCartItems;
    this.frameProgress = frameProgress;
    this.ivDeliveryFeesInfo = ivDeliveryFeesInfo;
    this.layoutAddToCart = layoutAddToCart;
    this.layoutCoupons = layoutCoupons;
    this.layoutProductsOutOfStock = layoutProductsOutOfStock;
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
    // Returns the LinearLayout received by bind, exposing the whole cart tree through the
    // ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater does not apply the root's layout_* attributes, so the
    // three-argument form is preferable when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets the right layout params, but with attachToRoot false, so
    // LayoutInflater returns the cart root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind throws, the root stays added to parent;
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a root inflated elsewhere. Every lookup searches only under rootView, and
   * findChildViewById returns null on a miss, which sends control to the error path.
   */
  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still identifies the view that was
    // not found.
    int id;
    // Each break leaves this labeled block for the error code below, and a successful run returns
    // from inside it.
    missingId: {
      // appbar_layout is checked first, so it is the id reported if every view is absent.
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested bind runs immediately, so the appbar's inner views are resolved before
      // bt_check_out is looked up.
      ToolbarBinding binding_appbarLayout = ToolbarBinding.bind(appbarLayout);

      id = R.id.bt_check_out;
      MaterialButton btCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (btCheckOut == null) {
        break missingId;
      }

      id = R.id.cv_price;
      // The result is cast to PricingComposeView, so the layout must declare that class for
      // cv_price, or bind fails with a ClassCastException instead of the missing-id error.
      PricingComposeView cvPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvPrice == null) {
        break missingId;
      }

      id = R.id.empty_cart;
      View emptyCart = ViewBindings.findChildViewById(rootView, id);
      if (emptyCart == null) {
        break missingId;
      }
      // Wrapping the empty-state include gives callers its inner views through emptyCart; the raw
      // View found above is not stored.
      EmptyLayoutBinding binding_emptyCart = EmptyLayoutBinding.bind(emptyCart);

      id = R.id.fl_cart_items;
      // The declared type, ConstraintLayout, decides the cast, so the layout element with this id
      // must be a ConstraintLayout.
      ConstraintLayout flCartItems = ViewBindings.findChildViewById(rootView, id);
      if (flCartItems == null) {
        break missingId;
      }

      id = R.id.frame_progress;
      // The progress frame, the LinearProgressIndicator and the progress text are independent
      // required fields. This class sets no visibility on them, so showing or hiding them is left
      // to callers.
      FrameLayout frameProgress = ViewBindings.findChildViewById(rootView, id);
      if (frameProgress == null) {
        break missingId;
      }

      id = R.id.iv_delivery_fees_info;
      ImageView ivDeliveryFeesInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryFeesInfo == null) {
        break missingId;
      }

      id = R.id.layout_add_to_cart;
      ConstraintLayout layoutAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddToCart == null) {
        break missingId;
      }

      id = R.id.layout_coupons;
      View layoutCoupons = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupons == null) {
        break missingId;
      }
      // The coupons include is resolved through CouponsLayoutBinding before the remaining ids are
      // checked, so any exception from that bind surfaces here first.
      CouponsLayoutBinding binding_layoutCoupons = CouponsLayoutBinding.bind(layoutCoupons);

      id = R.id.layout_products_out_of_stock;
      ConstraintLayout layoutProductsOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductsOutOfStock == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LinearProgressIndicator progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_not_in_region;
      AppCompatTextView tvAddressNotInRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressNotInRegion == null) {
        break missingId;
      }

      id = R.id.tv_free_delivery;
      AppCompatTextView tvFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDelivery == null) {
        break missingId;
      }

      id = R.id.tv_items_count;
      AppCompatTextView tvItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCount == null) {
        break missingId;
      }

      id = R.id.tv_prices_may_changes;
      AppCompatTextView tvPricesMayChanges = ViewBindings.findChildViewById(rootView, id);
      if (tvPricesMayChanges == null) {
        break missingId;
      }

      id = R.id.tv_products;
      AppCompatTextView tvProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvProducts == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.view_location;
      View viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must match the constructor order
      // exactly, because many share a type and a swap compiles but binds the wrong view; for
      // example, tvAddress and tvAddressNotInRegion are both AppCompatTextView.
      return new FragmentCartBinding((LinearLayout) rootView, binding_appbarLayout, btCheckOut,
          cvPrice, binding_emptyCart, flCartItems, frameProgress, ivDeliveryFeesInfo,
          layoutAddToCart, binding_layoutCoupons, layoutProductsOutOfStock, progressView,
          rvProducts, tvAddress, tvAddressNotInRegion, tvFreeDelivery, tvItemsCount,
          tvPricesMayChanges, tvProducts, tvProgress, viewLocation);
    }
    // Only reached through a break, so id is the failed lookup, and getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message names the first absent view in lookup order, so a layout edit that drops
    // one of these ids fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
