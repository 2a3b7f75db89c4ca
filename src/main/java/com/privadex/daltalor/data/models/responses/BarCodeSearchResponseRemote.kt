/*
 * Result of a barcode lookup: a status flag and the product that was found.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class BarCodeSearchResponseRemote(
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("product")
    var product: ProductResponseRemote? = null

)
