/*
 * One reason entry with a required id, optional English and Arabic texts, and a sort value
 * defaulting to zero.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class ReasonRemoteResponse(
    @SerializedName("id")
    var id: String,
    @SerializedName("reason_en")
    var reasonEn: String? = null,
    @SerializedName("reason_ar")
    var reasonAr: String? = null,
    @SerializedName("sort")
    var sort: Int = 0,
)
