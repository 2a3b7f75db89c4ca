/*
 * Holds an order's product list plus products_count, which arrives as a string, not a number.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class OrderProductsResponse(
    @SerializedName("products")
    var productResponseList: List<ProductResponse>? = null,
    @SerializedName("products_count")
    var productsCount: String? = null
)
