/*
 * Wraps the "orders" JSON array; orders is null rather than empty when the key is absent.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class OrdersListResponseRemote(
    @SerializedName("orders")
    var orders: List<OrderResponseRemote>? = null
)
