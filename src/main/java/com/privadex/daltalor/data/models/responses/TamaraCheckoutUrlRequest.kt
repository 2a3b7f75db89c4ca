/*
 * Gson request body that sends a single order id under the order_id key.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class TamaraCheckoutUrlRequest(
    @SerializedName("order_id")
    val orderId: String
)
