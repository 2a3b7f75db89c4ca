/*
 * Gson reads an order creation reply into an optional created order, error text, status and
 * maximum order amount string.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class CreateOrderResponse(

    @SerializedName("order")
    var order: CreatedOrderResponse? = null,
    @SerializedName("error")
    var error: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("maximum_amount_for_order")
    var maximumAmountForOrder: String? = null
)
