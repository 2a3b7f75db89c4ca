/*
 * Keeps typed references to the fragment_parent_order_details layout: a ConstraintLayout root with
 * two buttons, a pricing view, an image view, three nested ConstraintLayouts, a TabLayout, a
 * ViewPager2 and two included layouts exposed as nested bindings. inflate produces the tree and
 * optionally attaches it. bind resolves all eleven children by id in a fixed order and throws a
 * NullPointerException naming the first one absent. Nothing in the class connects the tabs to the
 * pager or sets any visibility.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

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
    /**
     * layoutPay, orderDetailsLayoutMethod and orderDetailsLayoutOrderPaid are ConstraintLayouts
     * found below the root, distinct from rootView even though they share its type.
     */
    @NonNull
    public final ConstraintLayout layoutPay;
    /**
     * Binding for the included replacements bar, built in bind from the layout_replace_products
     * view.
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
     * Twelve arguments, four of them ConstraintLayouts and two MaterialButtons. Same-typed
     * arguments can be swapped without a compile error, so the call in bind must keep this order.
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

  @NonNull
  public static FragmentParentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so bind receives the layout's own root. parent only supplies layout
    // parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_parent_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentOrderDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path can name it.
    int id;
    // Each check breaks out on null and skips the rest. Example: the first two buttons are found
    // and cv_total_price is absent, so id is R.id.cv_total_price at the break and the eight later
    // ids are never looked up.
    missingId: {
      id = R.id.bt_pay_online;
      MaterialButton btPayOnline = ViewBindings.findChildViewById(rootView, id);
      if (btPayOnline == null) {
        break missingId;
      }

      id = R.id.bt_tamara_pay;
      MaterialButton btTamaraPay = ViewBindings.findChildViewById(rootView, id);
      if (btTamaraPay == null) {
        break missingId;
      }

      id = R.id.cv_total_price;
      PricingComposeView cvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalPrice == null) {
        break missingId;
      }

      id = R.id.iv_open_whatsapp;
      ImageView ivOpenWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenWhatsapp == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      ConstraintLayout layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layout_replace_products;
      // Looked up as a plain View, then wrapped by ViewReplacementsBarBinding.bind before the next
      // id is tried.
      View layoutReplaceProducts = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplaceProducts == null) {
        break missingId;
      }
      ViewReplacementsBarBinding binding_layoutReplaceProducts = ViewReplacementsBarBinding.bind(layoutReplaceProducts);

      id = R.id.order_details_layout_method;
      ConstraintLayout orderDetailsLayoutMethod = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayoutMethod == null) {
        break missingId;
      }

      id = R.id.order_details_layout_order_paid;
      ConstraintLayout orderDetailsLayoutOrderPaid = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayoutOrderPaid == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_order_details;
      View toolbarOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOrderDetails == null) {
        break missingId;
      }
      // The second nested binding; like the first, the field stores the wrapper, not the raw
      // toolbar view.
      ToolbarSecondLevelBinding binding_toolbarOrderDetails = ToolbarSecondLevelBinding.bind(toolbarOrderDetails);

      id = R.id.viewpager_order_details;
      ViewPager2 viewpagerOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerOrderDetails == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after all eleven lookups succeed; any other root type
      // throws ClassCastException.
      return new FragmentParentOrderDetailsBinding((ConstraintLayout) rootView, btPayOnline,
          btTamaraPay, cvTotalPrice, ivOpenWhatsapp, layoutPay, binding_layoutReplaceProducts,
          orderDetailsLayoutMethod, orderDetailsLayoutOrderPaid, tabLayout,
          binding_toolbarOrderDetails, viewpagerOrderDetails);
    }
    // Reached only via a break; the resource name of the failed id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
