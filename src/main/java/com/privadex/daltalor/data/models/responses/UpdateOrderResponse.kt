/*
 * Gson model holding the message text returned after an order update.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class UpdateOrderResponse(
    @SerializedName("message")
    var message: String,
)
