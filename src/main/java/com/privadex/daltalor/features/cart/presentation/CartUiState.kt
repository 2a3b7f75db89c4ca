/*
 * Immutable cart screen state; every field has a default, so CartUiState() is a valid starting
 * value and changes are made with copy().
 */
package com.privadex.daltalor.features.cart.presentation

import com.privadex.daltalor.features.common.coupons.CouponUIModel
import com.privadex.daltalor.features.products.presentation.models.AddToCartUIModel
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

/**
 * totalPricePerItem is typed Unit?, so it can only ever hold null or Unit, never a number.
 */
data class CartUiState(
    val isLoading: Boolean = false,
    val outOfStockProductsList: List<ProductUIModel> = listOf(),
    val freeDelivery: AddToCartUIModel? = null,
    val totalCartItems: Int? = null,
    val cartProductsList: List<ProductUIModel> = listOf(),
    val cartSummary: CartSummaryUiModel? = null,
    val totalPricePerItem: Unit? = null,
    val isCartEmpty: Boolean? = null,
    val couponsList: List<CouponUIModel>? = null,
    val totalItemsPrice: Pair<Int, String>? = null,
    val isCartPricesChanged: Boolean? = null
)
