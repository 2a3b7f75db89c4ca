/*
 * Wraps the recommended products read from the products key; the list defaults to null.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class RecommendedProductsRemoteResponse(
    @SerializedName("products")
    var productResponseRemoteList: List<ProductResponseRemote>? = null
)
