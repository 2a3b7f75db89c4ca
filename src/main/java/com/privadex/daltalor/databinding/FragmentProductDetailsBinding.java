/*
 * Keeps typed references to the fragment_product_details layout: a ConstraintLayout root with
 * thirty children. Among them are a ViewPager2 with a dots indicator, two ConstraintLayout Groups,
 * three RecyclerViews, thirteen text views, a pricing view and two included layouts exposed as
 * nested bindings. inflate builds the tree and optionally attaches it. bind looks up every child
 * in alphabetical order of its id and throws a NullPointerException naming the first id it cannot
 * find. The holder only locates views; it wires no adapters, listeners or indicator links.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class FragmentProductDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btAddToCart;
    @NonNull
    public final PricingComposeView cvPrice;
    /**
     * WormDotsIndicator from the dots indicator library. bind only finds it, and nothing in this
     * class attaches it to viewPagerImages.
     */
    @NonNull
    public final WormDotsIndicator dotsIndicator;
    /**
     * ConstraintLayout Groups change the visibility of the views they reference all together.
     * Which views each group covers is set in the layout, not here.
     */
    @NonNull
    public final Group groupNotWeightable;
    @NonNull
    public final Group groupWeightable;
    @NonNull
    public final ImageView ivMinus;
    @NonNull
    public final ImageView ivPlus;
    /**
     * layoutAddToCart is a ConstraintLayout nested under the root, separate from rootView.
     */
    @NonNull
    public final ConstraintLayout layoutAddToCart;
    /**
     * Binding for the included notify-me layout, built in bind from the layout_notify_me view.
     */
    @NonNull
    public final NotifyMeLayoutBinding layoutNotifyMe;
    /**
     * relatedView, view and viewBottom are typed as plain View, so bind accepts any view class
     * under their ids.
     */
    @NonNull
    public final View relatedView;
    @NonNull
    public final RecyclerView rvComplementaryProducts;
    @NonNull
    public final RecyclerView rvProductAttributes;
    @NonNull
    public final RecyclerView rvRelatedProducts;
    /**
     * Uses ToolbarBinding, not the ToolbarSecondLevelBinding used for toolbars in the order
     * screens.
     */
    @NonNull
    public final ToolbarBinding toolbarHome;
    /**
     * Thirteen AppCompatTextView fields follow. Several pairs, such as tvDescription and
     * tvProductDescription, share a type, so the compiler cannot check their order in constructor
     * calls.
     */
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
     * The field named view holds the child with id R.id.view; it is unrelated to rootView.
     */
    @NonNull
    public final View view;
    @NonNull
    public final View viewBottom;
    /**
     * ViewPager2 for the images; no adapter is set here.
     */
    @NonNull
    public final ViewPager2 viewPagerImages;

    /**
     * Thirty-one parameters in the same order bind passes them. The two included layouts arrive as
     * bindings, all others as views.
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
        // Assigns each argument without checking; the non-null guarantee comes from bind.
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
     * Returns the ConstraintLayout root typed as View.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's XML layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root, not parent, reaches bind. Attaching is
    // done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    // Reassigned before each of the thirty lookups, so a failure leaves it naming the view that
    // was not found.
    int id;
    // The first null lookup breaks out of this block to the throw, and every id after it is
    // skipped. Example: if only tv_sku is missing, twenty-six lookups succeed, the twenty-seventh
    // breaks with id set to R.id.tv_sku, and view, view_bottom and view_pager_images are never
    // looked up.
    missingId: {
      id = R.id.bt_add_to_cart;
      MaterialButton btAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btAddToCart == null) {
        break missingId;
      }

      id = R.id.cv_price;
      PricingComposeView cvPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvPrice == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // A Group is looked up like any other view. A Group absent from the layout is reported here
      // even though it draws nothing itself.
      id = R.id.group_not_weightable;
      Group groupNotWeightable = ViewBindings.findChildViewById(rootView, id);
      if (groupNotWeightable == null) {
        break missingId;
      }

      id = R.id.group_weightable;
      Group groupWeightable = ViewBindings.findChildViewById(rootView, id);
      if (groupWeightable == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.layout_add_to_cart;
      ConstraintLayout layoutAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddToCart == null) {
        break missingId;
      }

      id = R.id.layout_notify_me;
      // Found as a plain View and wrapped by NotifyMeLayoutBinding.bind below before related_view
      // is tried.
      View layoutNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotifyMe == null) {
        break missingId;
      }
      // The wrapper, not the raw view, is what the layoutNotifyMe field receives.
      NotifyMeLayoutBinding binding_layoutNotifyMe = NotifyMeLayoutBinding.bind(layoutNotifyMe);

      id = R.id.related_view;
      View relatedView = ViewBindings.findChildViewById(rootView, id);
      if (relatedView == null) {
        break missingId;
      }

      id = R.id.rv_complementary_products;
      RecyclerView rvComplementaryProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvComplementaryProducts == null) {
        break missingId;
      }

      id = R.id.rv_product_attributes;
      RecyclerView rvProductAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvProductAttributes == null) {
        break missingId;
      }

      id = R.id.rv_related_products;
      RecyclerView rvRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedProducts == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      // The toolbar lookup comes fourteenth; it is wrapped by ToolbarBinding.bind before any text
      // view is looked up.
      View toolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHome == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarHome = ToolbarBinding.bind(toolbarHome);

      id = R.id.tv_complementary_products;
      AppCompatTextView tvComplementaryProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvComplementaryProducts == null) {
        break missingId;
      }

      id = R.id.tv_custom_scale;
      AppCompatTextView tvCustomScale = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomScale == null) {
        break missingId;
      }

      id = R.id.tv_deliver_now;
      AppCompatTextView tvDeliverNow = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverNow == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_items_in_cart;
      AppCompatTextView tvItemsInCart = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsInCart == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      AppCompatTextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock;
      AppCompatTextView tvOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock == null) {
        break missingId;
      }

      id = R.id.tv_product_attributes;
      AppCompatTextView tvProductAttributes = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttributes == null) {
        break missingId;
      }

      id = R.id.tv_product_description;
      AppCompatTextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_not_replaced;
      AppCompatTextView tvProductNotReplaced = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNotReplaced == null) {
        break missingId;
      }

      id = R.id.tv_related_products;
      AppCompatTextView tvRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedProducts == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      AppCompatTextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // view_pager_images is the last id, so it is reported missing only when all twenty-nine
      // earlier lookups succeeded.
      id = R.id.view_pager_images;
      ViewPager2 viewPagerImages = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImages == null) {
        break missingId;
      }

      // Arguments follow constructor order, with nested bindings in the layoutNotifyMe and
      // toolbarHome slots. The root cast throws ClassCastException unless the root is a
      // ConstraintLayout.
      return new FragmentProductDetailsBinding((ConstraintLayout) rootView, btAddToCart, cvPrice,
          dotsIndicator, groupNotWeightable, groupWeightable, ivMinus, ivPlus, layoutAddToCart,
          binding_layoutNotifyMe, relatedView, rvComplementaryProducts, rvProductAttributes,
          rvRelatedProducts, binding_toolbarHome, tvComplementaryProducts, tvCustomScale,
          tvDeliverNow, tvDescription, tvItemsInCart, tvOffer, tvOutOfStock, tvProductAttributes,
          tvProductDescription, tvProductName, tvProductNotReplaced, tvRelatedProducts, tvSku, view,
          viewBottom, viewPagerImages);
    }
    // Only reached after a break; id is converted to a package:id/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
