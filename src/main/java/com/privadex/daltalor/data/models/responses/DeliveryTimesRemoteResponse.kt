/*
 * Gson maps one delivery day's JSON into its day names, a nullable list of times, and optional
 * ordering flag, date and message.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class DeliveryTimesRemoteResponse(
    @SerializedName("day")
    var dayResponse: DayRemoteResponse,

    @SerializedName("time")
    var timeRemoteResponseList: List<TimeRemoteResponse>?,

    @SerializedName("can_order")
    var canOrder: Boolean? = null,

    @SerializedName("date")
    var date: String? = null,

    @SerializedName("sohour_message")
    var sohourMessage: String? = null,

    )
