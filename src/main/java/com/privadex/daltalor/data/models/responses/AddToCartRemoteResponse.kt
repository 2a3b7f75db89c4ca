/*
 * Maps the JSON reply to a cart update by the keys in @SerializedName. The top level carries the
 * cart's total price and item count, the free-delivery fields with progress, the delivery cost and
 * an error string. A nested success object carries the action taken and the per-item details.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class AddToCartRemoteResponse(
    @SerializedName("total_price") var totalPrice: String?,
    @SerializedName("total_item") var totalItem: Int,
    @SerializedName("amount_to_free_delivery") var amountToFreeDelivery: Double,
    @SerializedName("is_free_delivery") var isFreeDelivery: Boolean,
    @SerializedName("minimum_amount_free_delivery") var minimumAmountFreeDelivery: Boolean,
    @SerializedName("progress") var progress: Double,
    @SerializedName("delivery_cost") var deliveryCost: Double?,
    @SerializedName("error") var error: String?,
    @SerializedName("success") var successAddToCart: SuccessAddToCartRemoteResponse,
) {

    /**
     * Read from the success key; all of its fields are nullable, including the cart id.
     */
    class SuccessAddToCartRemoteResponse(
        @SerializedName("action") var action: String?,
        @SerializedName("total_price_per_item") var totalPricePerItem: String?,
        @SerializedName("cart_maximum_products_quantity") var cartMaximumProductsQuantity: String?,
        @SerializedName("cart_id") var cartID: Int?,
    )

}
