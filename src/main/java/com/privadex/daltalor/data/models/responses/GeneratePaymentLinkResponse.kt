/*
 * Wraps a payment-link result: a nullable URL, a required action string and the created order if
 * present. As a data class it compares by value.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class GeneratePaymentLinkResponse (
    @SerializedName("payment_url")
    var paymentUrl: String?,
    @SerializedName("action")
    var action: String,
    @SerializedName("order")
    var createdOrderResponse: CreatedOrderResponse?
)
