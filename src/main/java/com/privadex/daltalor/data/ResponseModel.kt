/*
 * Maps the status block of a JSON reply by the keys in @SerializedName; only the status code is
 * public, while the timestamp parts stay private.
 */
package com.privadex.daltalor.data

import com.google.gson.annotations.SerializedName

class ResponseModel(
    @SerializedName("status") val status: Int,
    @SerializedName("DateTime") private val dateTime: String?,
    @SerializedName("DateTimeZone") private val dateTimeZone: DateTimeZoneModel?,
) {
    /**
     * Nested object holding the private, nullable date, timezone type and timezone strings.
     */
    class DateTimeZoneModel(
        @SerializedName("date") private val date: String?,
        @SerializedName("timezone_type") private val timeZoneType: String?,
        @SerializedName("timezone") private val timezone: String?,
    )
}
