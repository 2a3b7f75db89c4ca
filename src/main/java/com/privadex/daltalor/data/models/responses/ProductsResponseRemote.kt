/*
 * Gson maps a product listing reply here: an outer total count plus a nested block holding the
 * items and their price bounds.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class ProductsResponseRemote(
    @SerializedName("total_items")
    var totalItems: Int? = null,
    @SerializedName("products")
    var products: ParentProductResponseRemote? = null
) {

    /**
     * Because totalItems has no default, Kotlin emits no no-arg constructor for this class.
     */
    data class ParentProductResponseRemote(
        @SerializedName("total_items")
        var totalItems: Int,
        @SerializedName("data")
        var data: List<ProductResponseRemote>? = null,
        @SerializedName("min_price")
        var minPrice: Double? = null,
        @SerializedName("max_price")
        var maxPrice: Double? = null,
    )

}
