/*
 * Describes a group of scale values, each a number with optional display text, under an id, title
 * and weight type.
 */
package com.privadex.daltalor.features.splash

import androidx.annotation.Keep

@Keep
data class ScaleGroupsUIModel(
    var id: Int,
    var title: String?,
    var weightType: String,
    var scaleValuesList: List<ScaleValueResponse>
) {
    @Keep
    data class ScaleValueResponse(
        var value: Double,
        var displayValue: String?
    )
}
