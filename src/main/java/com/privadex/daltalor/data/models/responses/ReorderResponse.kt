/*
 * Holds the server's reply to a reorder request: an action, a count, a cart quantity cap as a
 * string, and the products that are out of stock.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class ReorderResponse(
    @SerializedName("action")
    var action: String? = null,

    @SerializedName("cart_maximum_products_quantity")
    var cartMaximumProductsQuantity: String?,

    @SerializedName("count")
    var count: Int? = null,

    @SerializedName("out_of_stocks")
    var outOfStocksList: List<ProductResponse>? = null
)
