/*
 * Gson model holding the message string mapped from a JSON "message" field.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class UpdateOrderRemoteResponse(
    @SerializedName("message")
    var message: String
)
