/*
 * Gson maps the cart reply here: a total, item count, price, price-change flag, product list and
 * summary.
 */
package com.privadex.daltalor.data.models.responses

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * The "total" key feeds totalItems, and "total_item" feeds orderItem as a String. Every field is
 * nullable, so callers must null-check each one.
 */
@StabilityInferred(parameters = 0)
class CartResponse(
    @field:SerializedName(
    "total"
    ) var totalItems: Int?, @field:SerializedName("total_item") var orderItem: String? = null, @field:SerializedName("price") var price: String? = null, @field:SerializedName("cart_prices_changed") var cartPricesChanged: Boolean? = null, @field:SerializedName("data") var itemsList: List<ProductResponse>? = null, @field:SerializedName("summary") var cartSummaryRemote: CartSummaryRemote? = null
)
