/*
 * Carries one day's name in two forms, english and arabic, either of which may be null.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class DayResponse (
    @SerializedName("english")
    var english: String? = null,
    @SerializedName("arabic")
    var arabic: String? = null
)
