/*
 * Mutable cart state built from an add-to-cart response. It holds free-delivery progress, an
 * optional delivery cost and error text.
 */
package com.privadex.daltalor.features.main.categoryproducts.models

data class AddToCartUIModel(

    var totalPrice: String?,
    var totalItem: Int,
    var amountToFreeDelivery: Double,
    var isFreeDelivery: Boolean,
    var minimumAmountFreeDelivery: Boolean,
    var progress: Double,
    var deliveryCost: Double?,
    var error: String?,
    var successAddToCart: SuccessAddToCartUIModel


){
    /**
     * Per-item result of the add, where every field may be null.
     */
    data class SuccessAddToCartUIModel(

        var action: String?,
        var totalPricePerItem: String?,
        var cartID: Int?

    )
}
