/*
 * Gson model for a full cart response: totals, price, a price-change flag, the product list and a
 * summary.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * The total_item key is read as a string here, while total is a nullable Int.
 */
class CartResponseRemote(
    @SerializedName("total")
    var totalItems: Int?,

    @SerializedName("total_item")
    var orderItem: String? = null,

    @SerializedName("price")
    var price: String? = null,

    @SerializedName("cart_prices_changed")
    var cartPricesChanged: Boolean? = null,

    @SerializedName("data")
    var itemsList: List<ProductResponseRemote>? = null,

    @SerializedName("summary")
    var cartSummaryRemote: CartSummaryRemote? = null

)
