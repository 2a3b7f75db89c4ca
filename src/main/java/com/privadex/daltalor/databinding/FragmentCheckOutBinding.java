package com.privadex.daltalor.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * The type Fragment check out binding.
 */
public final class FragmentCheckOutBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, and clParentLayout is a separate ConstraintLayout. getRoot returns
   * the FrameLayout.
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
    this.rootView = rootView;
    this.btApply = btApply;
    this.btCancel = btCancel;
    this.btConfirmOrder = btConfirmOrder;
    this.btShowCartProducts = btShowCartProducts;
    this.checkoutToolbar = checkoutToolbar;
    this.clParentLayout = clParentLayout;
    this.containerBillingSummary = containerBillingSummary;
    this.cvBalance = cvBalance;
    // cvBalance is a PricingComposeView, while cvDeliveryOptions and showCaseLayout are plain
    // ComposeViews. Content for those two must be set by the caller.
    this.cvDeliveryOptions = cvDeliveryOptions;
    // etCouponCode is a plain EditText, while etNotes is an AppCompatEditText.
    this.etCouponCode = etCouponCode;
    this.etNotes = etNotes;
    this.ivCouponStatus = ivCouponStatus;
    this.ivWallet = ivWallet;
    // layoutCoupon is a ConstraintLayout and layoutCoupons is a nested binding. Their names differ
    // by one letter, so check the type before using either.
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
    // view is a plain View with a generic name and is distinct from vTamaraClicked.
    this.view = view;
    // wvTamaraPaymentInfo is only held here. Nothing in this class configures the WebView or loads
    // content into it.
    this.wvTamaraPaymentInfo = wvTamaraPaymentInfo;
  }

  /**
   * The field is final, so this returns the same FrameLayout root for the binding's whole
   * lifetime.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
