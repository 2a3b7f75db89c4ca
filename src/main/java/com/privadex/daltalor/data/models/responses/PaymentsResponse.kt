/*
 * Pairs a payment method name with the amount paid, both kept as nullable strings.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class PaymentsResponse(
   @SerializedName("payment_method") var paymentMethod: String? = null,
   @SerializedName("paid_amount") var paidAmount: String? = null,
)
