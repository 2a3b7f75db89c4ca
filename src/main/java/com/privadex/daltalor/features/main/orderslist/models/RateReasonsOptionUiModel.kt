/*
 * Holds one rating-reason option for display, with English and Arabic titles, a star value and a
 * selection flag. The extension function below builds it from the remote response.
 */
package com.privadex.daltalor.features.main.orderslist.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.privadex.daltalor.data.models.responses.RateReasonsOptionRemoteResponse

@StabilityInferred(parameters = 1)
data class RateReasonsOptionUiModel (
    @SerializedName("id")
    var id: Int = 0,
    var titleEn: String? = null,
    var titleAr: String? = null,
    var star: Int,
    var isSelected: Boolean = false
)

/**
 * Each mapped option starts unselected, whatever state the screen held before.
 */
fun RateReasonsOptionRemoteResponse.mapToRateReasonsOptionUiModel(): RateReasonsOptionUiModel{
    return RateReasonsOptionUiModel(
        id = id,
        titleEn = titleEn,
        titleAr = titleAr,
        star = star,
        isSelected = false
    )
}
