/*
 * Gson model holding the date string mapped from a JSON "date" field.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class DateTimeRemoteResponse(
    @SerializedName("date")
    var date: String
)
