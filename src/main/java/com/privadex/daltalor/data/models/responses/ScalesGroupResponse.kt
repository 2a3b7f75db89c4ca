/*
 * Describes a group of scale values for one weight type, each value paired with optional display
 * text.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class ScalesGroupResponse(
    @SerializedName("id")
    var id: Int,

    @SerializedName("title")
    var title: String?,

    @SerializedName("weight_type")
    var weightType: String,

    @SerializedName("values")
    var scaleValuesRemoteList: List<ScaleValuesResponse>
) {

    /**
     * Keeps the raw numeric value apart from the label shown for it.
     */
    class ScaleValuesResponse(
        @SerializedName("value")
        var value: Double,

        @SerializedName("display_value")
        var displayValue: String?
    )
}
