/*
 * Holds the refund requests read from the refunds key; may be null.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class RefundRequestsListResponseRemote(
    @SerializedName("refunds")
    var refundsList: List<RefundRequestRemote>? = null
)
