/*
 * Wraps the refunds list; it is null when the key is absent.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class RefundRequestsListResponse(
    @SerializedName("refunds")
    var refundsList: List<RefundRequestRemote>? = null
)
