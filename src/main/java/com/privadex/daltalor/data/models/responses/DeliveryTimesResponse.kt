/*
 * Describes one delivery day: its names, its TimeResponse slots, whether ordering is allowed, its
 * date and the sohour_message text. Every field is nullable.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class DeliveryTimesResponse (
    @SerializedName("day")
    var dayResponse: DayResponse?,
    @SerializedName("time")
    var timeResponseList: List<TimeResponse>?,
    @SerializedName("can_order")
    var canOrder: Boolean? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("sohour_message")
    var sohourMessage: String? = null
)
