/*
 * Wraps a single mutable date string that Gson reads from the JSON key "date".
 */
package com.privadex.daltalor.features.wallet

import com.google.gson.annotations.SerializedName

data class DateTimeUiModel(
    @SerializedName("date") var date: String
)
