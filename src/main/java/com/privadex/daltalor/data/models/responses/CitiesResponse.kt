/*
 * Gson reads cities from the items key, each with arabic, english and json strings, all nullable.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class CitiesResponse(
    @SerializedName("items")
    var cities: MutableList<CityResponse>?
) {
    class CityResponse(
        @SerializedName("arabic")
        var arabic: String?,
        @SerializedName("english")
        var english: String?,
        @SerializedName("json")
        var json: String?
    )

}
