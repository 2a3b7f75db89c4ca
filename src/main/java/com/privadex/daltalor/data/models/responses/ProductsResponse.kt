/*
 * Gson fills these classes from a product page reply, matching each field to its SerializedName
 * key; every field is nullable, so an absent key leaves null.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * A page of products; minPrice/maxPrice are filled only by the prices-range request.
 */
data class ProductsResponse(
    @SerializedName("total_items")
    var totalItems: Int? = null,
    @SerializedName("products")
    var products: ParentProductResponse? = null
) {
    /**
     * The inner page object repeats total_items at its own level.
     */
    data class ParentProductResponse(
        @SerializedName("total_items")
        var totalItems: Int? = null,
        @SerializedName("data")
        var data: List<ProductResponse>? = null,
        @SerializedName("min_price")
        var minPrice: Double? = null,
        @SerializedName("max_price")
        var maxPrice: Double? = null
    )
}
