/*
 * Models a barcode search reply: a status flag and the matching product.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so absent JSON keys leave them null.
 */
data class BarCodeSearchResponse(
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("product")
    var product: ProductResponse? = null
)
