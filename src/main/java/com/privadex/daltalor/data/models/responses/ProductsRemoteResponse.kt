/*
 * Maps the "products" JSON array; the list stays null when that key is absent.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class ProductsRemoteResponse(

    @SerializedName("products")
    var productResponseRemoteList: List<ProductResponseRemote>? = null
)
