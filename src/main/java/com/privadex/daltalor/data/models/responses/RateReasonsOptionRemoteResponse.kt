/*
 * One rating reason option with optional English and Arabic titles, linked to a star value that
 * has no default.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class RateReasonsOptionRemoteResponse(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("title_en")
    var titleEn: String? = null,
    @SerializedName("title_ar")
    var titleAr: String? = null,
    @SerializedName("star")
    var star: Int,
)
