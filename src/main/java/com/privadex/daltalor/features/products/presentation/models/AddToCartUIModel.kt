/*
 * Holds an add-to-cart result for display: cart totals, free-delivery progress, delivery cost and
 * error, with the per-item outcome nested. Fields are mutable so mappers can fill default
 * instances.
 */
package com.privadex.daltalor.features.products.presentation.models

data class AddToCartUIModel(
    var totalPrice: String? = null,
    var totalItem: Int = 0,
    var amountToFreeDelivery: Double = 0.0,
    var isFreeDelivery: Boolean = false,
    var minimumAmountFreeDelivery: Boolean = false,
    var progress: Double = 0.0,
    var deliveryCost: Double? = null,
    var error: String? = null,
    var successAddToCart: SuccessAddToCartUIModel = SuccessAddToCartUIModel()
) {
    data class SuccessAddToCartUIModel(var action: String? = null, var totalPricePerItem: String? = null, var  cartID: Int? = null)
}
