/*
 * Gson fills whichever order, error, status or maximum-amount fields the order reply carries; each
 * defaults to null.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class CreateOrderRemoteResponse(
    @SerializedName("order")
    var order: OrderRemoteResponse? = null,

    @SerializedName("error")
    var error: String? = null,

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("maximum_amount_for_order")
    var maximumAmountForOrder: String? = null
)
