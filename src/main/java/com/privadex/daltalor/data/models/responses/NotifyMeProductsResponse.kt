/*
 * Carries the product list found under the JSON key products; the list defaults to null.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class NotifyMeProductsResponse(
    @SerializedName("products")
    var productResponseList: List<ProductResponse>? = null
)
