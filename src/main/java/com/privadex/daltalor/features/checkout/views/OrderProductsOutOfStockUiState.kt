/*
 * Holds the out-of-stock screen's order type, cart items and loading flag.
 */
package com.privadex.daltalor.features.checkout.views

import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

data class OrderProductsOutOfStockUiState(
        // 2 is the value used for OrderType.SCHEDULED
        val orderType: Int = 2,
        val cartItems: List<ProductUIModel>? = null,
        val isLoading: Boolean = false,

)
