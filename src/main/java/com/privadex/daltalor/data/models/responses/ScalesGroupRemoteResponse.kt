/*
 * A group of scale values with an id, an optional title and a weight type; no field has a default,
 * so each must be passed when built in Kotlin.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class ScalesGroupRemoteResponse(
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String?,
    @SerializedName("weight_type")
    var weightType: String,
    @SerializedName("values")
    var scaleValuesRemoteList: List<ScaleValuesRemoteResponse>,

    ) {
    /**
     * One entry in a scale: its numeric value plus optional text for display.
     */
    class ScaleValuesRemoteResponse(
        @SerializedName("value")
        var value: Double,
        @SerializedName("display_value")
        var displayValue: String?,
    )
}
