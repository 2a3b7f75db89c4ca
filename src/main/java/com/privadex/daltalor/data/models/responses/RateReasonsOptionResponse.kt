/*
 * One rating reason with English and Arabic titles and a star value; id and star default to 0.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class RateReasonsOptionResponse(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("title_en")
    var titleEn: String? = null,
    @SerializedName("title_ar")
    var titleAr: String? = null,
    @SerializedName("star")
    var star: Int = 0
)
