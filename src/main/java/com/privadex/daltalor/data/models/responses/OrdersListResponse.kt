/*
 * Wraps the orders array of a response, and orders defaults to null.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class OrdersListResponse(
   @SerializedName("orders") var orders: List<OrderResponse>? = null,
)
