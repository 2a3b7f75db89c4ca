/*
 * Gson-mapped status block with a required integer status and optional date-time text; the nested
 * model holds the zone fields read from "DateTimeZone".
 */
package com.daltalor.model.network

import com.google.gson.annotations.SerializedName

class ResponseModel(
    @SerializedName("status") val status: Int,
    @SerializedName("DateTime") val dateTime: String?,
    @SerializedName("DateTimeZone") val dateTimeZone: DateTimeZoneModel?
) {

    class DateTimeZoneModel(
        @SerializedName("date") val date: String?,
        @SerializedName("timezone_type") val timeZoneType: String?,
        @SerializedName("timezone") val timezone: String?
    )
}
