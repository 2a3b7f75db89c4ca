/*
 * Pairs a status flag with a message; neither has a default, so both must be supplied.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class NotifyMeResponse(
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("message")
    var message:String)
