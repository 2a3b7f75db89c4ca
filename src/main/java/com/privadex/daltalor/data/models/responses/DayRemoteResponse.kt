/*
 * Holds one day's name in English and in Arabic, both nullable.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class DayRemoteResponse(
    @SerializedName("english")
    var english: String? = null,
    @SerializedName("arabic")
    var arabic: String? = null
)
