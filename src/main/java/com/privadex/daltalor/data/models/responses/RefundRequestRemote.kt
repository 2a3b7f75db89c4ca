/*
 * One refund record as Gson reads it: every field is nullable, amount and the dates stay raw
 * strings with no parsing, and only status arrives as a number.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class RefundRequestRemote(
    @SerializedName("refund_number")
    var refundNumber: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("order_number")
    var orderNumber: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("transaction_number")
    var transactionNumber: String? = null,
    @SerializedName("rejection_note")
    var rejectionNote: String? = null
)
