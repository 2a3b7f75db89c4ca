/*
 * Result of a reorder: an action, the cart's maximum quantity sent as text, a count, and any
 * out-of-stock products.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class ReOrderRemoteResponse(
    @SerializedName("action")
    var action: String? = null,

    @SerializedName("cart_maximum_products_quantity")
    var cartMaximumProductsQuantity: String?,

    @SerializedName("count")
    var count: Int? = null,

    @SerializedName("out_of_stocks")
    var outOfStocksList: List<ProductResponseRemote>? = null,

)
