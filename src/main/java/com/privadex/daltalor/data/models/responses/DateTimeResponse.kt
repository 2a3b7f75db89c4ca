/*
 * Holds a single date string, read from the JSON key date.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class DateTimeResponse (
    @SerializedName("date")
    var date: String
)
