/*
 * Wraps a single order read from the JSON key orders; it defaults to null.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class OrderDetailsResponse(
    @SerializedName("orders")
    var orderResponse: OrderResponse? = null
)
