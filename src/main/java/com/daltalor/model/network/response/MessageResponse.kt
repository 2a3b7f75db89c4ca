/*
 * Response body read by Gson, holding one string under "message".
 */
package com.daltalor.model.network.response

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("message")
    val message: String
)
