/*
 * Gson-mapped body pairing a product id with a store id, both Long.
 */
package com.privadex.daltalor.data.models.requests

import com.google.gson.annotations.SerializedName

data class NotifyMeRequest(
  @SerializedName("product_id")
  var productId: Long,
  
  @SerializedName("store_id")
  var storeId: Long
)
