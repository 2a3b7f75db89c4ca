/*
 * Pairs a SKU number with a product id, both nullable Strings that stay null if their keys are
 * missing.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class ProductSkuResponseRemote(

    @SerializedName("sku_number")
    var skuNumber: String? = null,

    @SerializedName("product_id")
    var productId: String? = null

)
