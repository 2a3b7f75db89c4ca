/*
 * Gson model of an add-to-cart reply, filled field by field from the snake_case keys named in each
 * annotation. It carries the cart total as text, the item count, free-delivery state with the
 * amount still needed and a progress value, an optional delivery cost, an optional error text and
 * a nested success object.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class AddToCartResponse(
    @SerializedName("total_price")
    var totalPrice: String?,
    @SerializedName("total_item")
    var totalItem: Int,
    @SerializedName("amount_to_free_delivery")
    var amountToFreeDelivery: Double,
    @SerializedName("is_free_delivery")
    var isFreeDelivery: Boolean,
    @SerializedName("minimum_amount_free_delivery")
    var minimumAmountFreeDelivery: Boolean,
    @SerializedName("progress")
    var progress: Double,
    @SerializedName("delivery_cost")
    var deliveryCost: Double?,
    @SerializedName("error")
    var error: String?,
    @SerializedName("success")
    var successAddToCart: SuccessAddToCartResponse
) {
    /**
     * Nested success object of the add-to-cart reply: action text, per-item price text, the cart's
     * maximum product quantity as text, and an optional cart id, all nullable.
     */
    class SuccessAddToCartResponse(
        @SerializedName("action")
        var action: String?,
        @SerializedName("total_price_per_item")
        var totalPricePerItem: String?,
        @SerializedName("cart_maximum_products_quantity")
        var cartMaximumProductsQuantity: String?,
        @SerializedName("cart_id")
        var cartID: Int?
    )
}
