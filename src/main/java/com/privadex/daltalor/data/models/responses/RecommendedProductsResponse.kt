/*
 * Wraps a reply's products list, which stays null if the key is absent.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class RecommendedProductsResponse(
    @SerializedName("products")
    var productResponseList: List<ProductResponse>? = null
)
