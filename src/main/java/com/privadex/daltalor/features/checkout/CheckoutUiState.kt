/*
 * Holds one immutable snapshot of the checkout screen: order type, loading flag, cart summary,
 * delivery availability and time frame, coupon check result and code, cart items, offer days,
 * coupons, tooltip flag and paging end. As a data class, a new state comes from copy() with only
 * the changed fields.
 */
package com.privadex.daltalor.features.checkout

import com.privadex.daltalor.features.cart.presentation.CartSummaryUiModel
import com.privadex.daltalor.features.checkout.models.CheckCouponUIModel
import com.privadex.daltalor.features.checkout.models.OfferDaysUiModel
import com.privadex.daltalor.features.common.coupons.CouponUIModel
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

/**
 * Nullable fields start as null, so readers must tell a value that is not yet set apart from false
 * or an empty value.
 */
data class CheckoutUiState(
    val orderType: Int = 2,
    val isLoading: Boolean = false,
    val cartSummary: CartSummaryUiModel? = null,
    val deliveryTimeMessage: String? = null,
    val isScheduledDeliveryAvailable: Boolean? = null,
    val isOnDemandDeliveryAvailable: Boolean? = null,
    val onDemandTimeFrame: String? = null,
    val checkCouponResult: CheckCouponUIModel? = null,
    val couponCode: String? = null,
    val cartItems: List<ProductUIModel> = emptyList(),
    val daysOffers: OfferDaysUiModel? = null,
    val couponsList: List<CouponUIModel>? = null,
    val showPaymentTooltip: Boolean = false,
    val isLastPage: Boolean = false
)
