/*
 * Gson model for a response's status block: "status" maps to the numeric code used by
 * isSuccessful, and "DateTimeZone" maps to the nested DateTimeZoneModel.
 */
package com.daltalor.network.client

import com.google.gson.annotations.SerializedName

class ResponseStatus(
    @SerializedName("status")
    val statusCode: Int,
    @SerializedName("DateTime")
    val dateTime: String?,
    @SerializedName("DateTimeZone")
    val dateTimeZone: DateTimeZoneModel?
) {
    class DateTimeZoneModel(
        val date: String?,
        @SerializedName("timezone_type")
        val timeZoneType: String?,
        val timezone: String?,
    )
}
