/*
 * Reply to an order cancel call, with its boolean result.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class CancelOrderRemoteResponse (
    @SerializedName("order")
    var order: Boolean

    )
