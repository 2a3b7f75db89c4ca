/*
 * Gson model for one wallet transaction: amount and balance as strings, with the expiry, creation
 * time and operation held as nested response objects.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class TransactionResponse(
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("balance")
    var balance: String? = null,
    @SerializedName("expires_at")
    var expiresAt: DateTimeResponse? = null,
    @SerializedName("created_at")
    var createdAt: DateTimeResponse? = null,
    @SerializedName("operation")
    var operation: OperationResponse? = null,
)
