/*
 * Gson model for one wallet transaction; each field is nullable and defaults to null, so missing
 * JSON keys stay null, and amounts arrive as strings.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class TransactionRemoteResponse(
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("balance")
    var balance: String? = null,
    @SerializedName("expires_at")
    var expiresAt: DateTimeRemoteResponse? = null,
    @SerializedName("created_at")
    var createdAt: DateTimeRemoteResponse? = null,
    @SerializedName("operation")
    var operation: OperationRemoteResponse? = null
)
