/*
 * Binds the checkout layout, whose root is a FrameLayout, to typed fields for its buttons, coupon
 * and notes inputs, wallet switch and texts, payment-method RecyclerView, ScrollView, ComposeView
 * hosts, a WebView and three included layouts. The included toolbar, billing summary container and
 * coupons block are each found as a plain View and wrapped in ToolbarSecondLevelBinding,
 * BillingSummaryContainerLayoutBinding or CouponsLayoutBinding. inflate produces
 * R.layout.fragment_check_out and passes the root to bind. bind checks every id in a fixed order
 * and builds the object only once all of them are present. The first id not found ends bind with a
 * NullPointerException carrying its resource name.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;
import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * The type Fragment check out binding.
 */
public final class FragmentCheckOutBinding implements ViewBinding {
  /**
   * Unlike the cart and account layouts, this root is a FrameLayout; bind casts to it, so the
   * outer element of fragment_check_out must be that class.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The Bt apply.
   */
  @NonNull
  public final MaterialButton btApply;

  /**
   * The Bt cancel.
   */
  @NonNull
  public final MaterialButton btCancel;

  /**
   * The Bt confirm order.
   */
  @NonNull
  public final MaterialButton btConfirmOrder;

  /**
   * The Bt show cart products.
   */
  @NonNull
  public final MaterialButton btShowCartProducts;

  /**
   * The Checkout toolbar.
   */
  @NonNull
  public final ToolbarSecondLevelBinding checkoutToolbar;

  /**
   * The Cl parent layout.
   */
  @NonNull
  public final ConstraintLayout clParentLayout;

  /**
   * The Container billing summary.
   */
  @NonNull
  public final BillingSummaryContainerLayoutBinding containerBillingSummary;

  /**
   * The Cv balance.
   */
  @NonNull
  public final PricingComposeView cvBalance;

  /**
   * The Cv delivery options.
   */
  @NonNull
  public final ComposeView cvDeliveryOptions;

  /**
   * The Et coupon code.
   */
  @NonNull
  public final EditText etCouponCode;

  /**
   * The Et notes.
   */
  @NonNull
  public final AppCompatEditText etNotes;

  /**
   * The Iv coupon status.
   */
  @NonNull
  public final ImageView ivCouponStatus;

  /**
   * The Iv wallet.
   */
  @NonNull
  public final ImageView ivWallet;

  /**
   * The Layout coupon.
   */
  @NonNull
  public final ConstraintLayout layoutCoupon;

  /**
   * The Layout coupons.
   */
  @NonNull
  public final CouponsLayoutBinding layoutCoupons;

  /**
   * The Layout delivery address.
   */
  @NonNull
  public final ConstraintLayout layoutDeliveryAddress;

  /**
   * The Rv payment methods.
   */
  @NonNull
  public final RecyclerView rvPaymentMethods;

  /**
   * The Scroll view.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The Show case layout.
   */
  @NonNull
  public final ComposeView showCaseLayout;

  /**
   * The Switch use wallet.
   */
  @NonNull
  public final SwitchCompat switchUseWallet;

  /**
   * The Tv address description.
   */
  @NonNull
  public final AppCompatTextView tvAddressDescription;

  /**
   * The Tv address type.
   */
  @NonNull
  public final AppCompatTextView tvAddressType;

  /**
   * The Tv checkout prices txt.
   */
  @NonNull
  public final AppCompatTextView tvCheckoutPricesTxt;

  /**
   * The Tv congratulation txt.
   */
  @NonNull
  public final AppCompatTextView tvCongratulationTxt;

  /**
   * The Tv error coupon code.
   */
  @NonNull
  public final AppCompatTextView tvErrorCouponCode;

  /**
   * The Tv force online payment warning.
   */
  @NonNull
  public final AppCompatTextView tvForceOnlinePaymentWarning;

  /**
   * The Tv products count.
   */
  @NonNull
  public final AppCompatTextView tvProductsCount;

  /**
   * The Tv wallet hint.
   */
  @NonNull
  public final AppCompatTextView tvWalletHint;

  /**
   * The V tamara clicked.
   */
  @NonNull
  public final View vTamaraClicked;

  /**
   * The View.
   */
  @NonNull
  public final View view;

  /**
   * The Wv tamara payment info.
   */
  @NonNull
  public final WebView wvTamaraPaymentInfo;

  public FragmentCheckOutBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btApply,
      @NonNull MaterialButton btCancel, @NonNull MaterialButton btConfirmOrder,
      @NonNull MaterialButton btShowCartProducts, @NonNull ToolbarSecondLevelBinding checkoutToolbar,
      @NonNull ConstraintLayout clParentLayout,
      @NonNull BillingSummaryContainerLayoutBinding containerBillingSummary,
      @NonNull PricingComposeView cvBalance, @NonNull ComposeView cvDeliveryOptions,
      @NonNull EditText etCouponCode, @NonNull AppCompatEditText etNotes,
      @NonNull ImageView ivCouponStatus, @NonNull ImageView ivWallet,
      @NonNull ConstraintLayout layoutCoupon, @NonNull CouponsLayoutBinding layoutCoupons,
      @NonNull ConstraintLayout layoutDeliveryAddress, @NonNull RecyclerView rvPaymentMethods,
      @NonNull ScrollView scrollView, @NonNull ComposeView showCaseLayout,
      @NonNull SwitchCompat switchUseWallet, @NonNull AppCompatTextView tvAddressDescription,
      @NonNull AppCompatTextView tvAddressType, @NonNull AppCompatTextView tvCheckoutPricesTxt,
      @NonNull AppCompatTextView tvCongratulationTxt, @NonNull AppCompatTextView tvErrorCouponCode,
      @NonNull AppCompatTextView tvForceOnlinePaymentWarning,
      @NonNull AppCompatTextView tvProductsCount, @NonNull AppCompatTextView tvWalletHint,
      @NonNull View vTamaraClicked, @NonNull View view, @NonNull WebView wvTamaraPaymentInfo) {
    // Each final field is set once here, so the binding keeps referring to this one checkout tree
    // for its whole life.
    this.rootView = rootView;
    this.btApply = btApply;
    this.btCancel = btCancel;
    this.btConfirmOrder = btConfirmOrder;
    this.btShowCartProducts = btShowCartProducts;
    this.checkoutToolbar = checkoutToolbar;
    this.clParentLayout = clParentLayout;
    this.containerBillingSummary = containerBillingSummary;
    this.cvBalance = cvBalance;
    // ComposeView only hosts Compose content, so nothing appears in cvDeliveryOptions or
    // showCaseLayout until a caller sets content on them.
    this.cvDeliveryOptions = cvDeliveryOptions;
    this.etCouponCode = etCouponCode;
    this.etNotes = etNotes;
    this.ivCouponStatus = ivCouponStatus;
    this.ivWallet = ivWallet;
    this.layoutCoupon = layoutCoupon;
    this.layoutCoupons = layoutCoupons;
    this.layoutDeliveryAddress = layoutDeliveryAddress;
    this.rvPaymentMethods = rvPaymentMethods;
    this.scrollView = scrollView;
    this.showCaseLayout = showCaseLayout;
    this.switchUseWallet = switchUseWallet;
    this.tvAddressDescription = tvAddressDescription;
    this.tvAddressType = tvAddressType;
    this.tvCheckoutPricesTxt = tvCheckoutPricesTxt;
    this.tvCongratulationTxt = tvCongratulationTxt;
    this.tvErrorCouponCode = tvErrorCouponCode;
    this.tvForceOnlinePaymentWarning = tvForceOnlinePaymentWarning;
    this.tvProductsCount = tvProductsCount;
    this.tvWalletHint = tvWalletHint;
    this.vTamaraClicked = vTamaraClicked;
    this.view = view;
    this.wvTamaraPaymentInfo = wvTamaraPaymentInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the FrameLayout stored at construction, which is the root bind received.
    return rootView;
  }

  @NonNull
  public static FragmentCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater does not apply the root's layout_* attributes, so the
    // three-argument form is preferable when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but with attachToRoot false, so the returned view is the
    // checkout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_check_out, parent, false);
    if (attachToParent) {
      // The root is added before bind checks its children, so a failing bind leaves it attached;
      // parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, including one inflated elsewhere. Lookups search only under rootView, and a
   * null result from findChildViewById sends control to the error code.
   */
  @NonNull
  public static FragmentCheckOutBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it identifies the absent view.
    int id;
    // Every break exits this labeled block to the error code below, and the success path returns
    // from inside it.
    missingId: {
      // bt_apply is checked first, so it is reported when every view is absent.
      id = R.id.bt_apply;
      MaterialButton btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      MaterialButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm_order;
      MaterialButton btConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmOrder == null) {
        break missingId;
      }

      id = R.id.bt_show_cart_products;
      MaterialButton btShowCartProducts = ViewBindings.findChildViewById(rootView, id);
      if (btShowCartProducts == null) {
        break missingId;
      }

      id = R.id.checkout_toolbar;
      View checkoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (checkoutToolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped immediately, so its inner views are resolved before
      // cl_parent_layout is looked up.
      ToolbarSecondLevelBinding binding_checkoutToolbar = ToolbarSecondLevelBinding.bind(checkoutToolbar);

      id = R.id.cl_parent_layout;
      ConstraintLayout clParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clParentLayout == null) {
        break missingId;
      }

      id = R.id.container_billing_summary;
      View containerBillingSummary = ViewBindings.findChildViewById(rootView, id);
      if (containerBillingSummary == null) {
        break missingId;
      }
      // The billing summary include is reached through containerBillingSummary, and any exception
      // from its bind surfaces before cv_balance is checked.
      BillingSummaryContainerLayoutBinding binding_containerBillingSummary = BillingSummaryContainerLayoutBinding.bind(containerBillingSummary);

      id = R.id.cv_balance;
      // Declared as PricingComposeView, not the plain ComposeView used for cv_delivery_options.
      // The result is cast to the declared type, so the layout must use that class for this id, or
      // bind fails with a ClassCastException.
      PricingComposeView cvBalance = ViewBindings.findChildViewById(rootView, id);
      if (cvBalance == null) {
        break missingId;
      }

      id = R.id.cv_delivery_options;
      ComposeView cvDeliveryOptions = ViewBindings.findChildViewById(rootView, id);
      if (cvDeliveryOptions == null) {
        break missingId;
      }

      id = R.id.et_coupon_code;
      EditText etCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (etCouponCode == null) {
        break missingId;
      }

      id = R.id.et_notes;
      // etNotes is declared as AppCompatEditText, while etCouponCode is a plain EditText. Each
      // variable's type decides its cast, so changing a view's class in the layout needs a
      // matching type here.
      AppCompatEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.iv_coupon_status;
      ImageView ivCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponStatus == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      ConstraintLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layout_coupons;
      View layoutCoupons = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupons == null) {
        break missingId;
      }
      // layout_coupons, wrapped in CouponsLayoutBinding, is a different id from layout_coupon,
      // which is looked up just above as a ConstraintLayout. The two differ by one letter, and
      // both are required.
      CouponsLayoutBinding binding_layoutCoupons = CouponsLayoutBinding.bind(layoutCoupons);

      id = R.id.layout_delivery_address;
      ConstraintLayout layoutDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.rv_payment_methods;
      RecyclerView rvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The ScrollView is a descendant found by id; the root stays the FrameLayout, so getRoot
      // never returns this view.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.show_case_layout;
      ComposeView showCaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (showCaseLayout == null) {
        break missingId;
      }

      id = R.id.switch_use_wallet;
      // No listener or initial state is set on the switch here; its checked state is left to
      // callers.
      SwitchCompat switchUseWallet = ViewBindings.findChildViewById(rootView, id);
      if (switchUseWallet == null) {
        break missingId;
      }

      id = R.id.tv_address_description;
      AppCompatTextView tvAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDescription == null) {
        break missingId;
      }

      id = R.id.tv_address_type;
      AppCompatTextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.tv_checkout_prices_txt;
      AppCompatTextView tvCheckoutPricesTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutPricesTxt == null) {
        break missingId;
      }

      id = R.id.tv_congratulation_txt;
      AppCompatTextView tvCongratulationTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulationTxt == null) {
        break missingId;
      }

      id = R.id.tv_error_coupon_code;
      AppCompatTextView tvErrorCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCouponCode == null) {
        break missingId;
      }

      id = R.id.tv_force_online_payment_warning;
      AppCompatTextView tvForceOnlinePaymentWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvForceOnlinePaymentWarning == null) {
        break missingId;
      }

      id = R.id.tv_products_count;
      AppCompatTextView tvProductsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsCount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_hint;
      AppCompatTextView tvWalletHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletHint == null) {
        break missingId;
      }

      id = R.id.v_tamara_clicked;
      View vTamaraClicked = ViewBindings.findChildViewById(rootView, id);
      if (vTamaraClicked == null) {
        break missingId;
      }

      id = R.id.view;
      // The id is literally view, and it is required like the others, so R.id.view must exist
      // inside fragment_check_out.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wv_tamara_payment_info;
      // The WebView is only located; this class applies no settings and loads nothing into it.
      WebView wvTamaraPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (wvTamaraPaymentInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Four MaterialButtons and eight
      // AppCompatTextViews share types, so a swapped argument compiles but binds the wrong view;
      // the order must match the constructor exactly.
      return new FragmentCheckOutBinding((FrameLayout) rootView, btApply, btCancel, btConfirmOrder, btShowCartProducts, binding_checkoutToolbar, clParentLayout, binding_containerBillingSummary, cvBalance, cvDeliveryOptions, etCouponCode, etNotes, ivCouponStatus, ivWallet, layoutCoupon, binding_layoutCoupons, layoutDeliveryAddress, rvPaymentMethods, scrollView, showCaseLayout, switchUseWallet, tvAddressDescription, tvAddressType, tvCheckoutPricesTxt, tvCongratulationTxt, tvErrorCouponCode, tvForceOnlinePaymentWarning, tvProductsCount, tvWalletHint, vTamaraClicked, view, wvTamaraPaymentInfo);
    }
    // Only reached through a break, so id is the failed lookup, and getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first absent view in lookup order, so removing or renaming any of
    // these ids in the layout fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
