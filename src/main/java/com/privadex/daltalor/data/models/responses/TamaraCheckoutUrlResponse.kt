/*
 * Gson model that reads the checkout URL from the tamara_checkout_url key of a response.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class TamaraCheckoutUrlResponse(
    @SerializedName("tamara_checkout_url")
    val tamaraCheckoutUrl: String
)
