/*
 * Links a SKU number to a product id, each an optional string read from JSON.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class ProductSkuResponse(
   @SerializedName("sku_number") var skuNumber: String? = null,
   @SerializedName("product_id") var productId: String? = null
)
