/*
 * Gson model for a response body that carries one message string.
 */
package com.privadex.daltalor.features.survey.data.response

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("message")
    val message:String
)
