/*
 * Gson model for a nullable list of cities under the items key.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class CitiesResponseRemote(@SerializedName("items")
                           var cities: List<CityResponseRemote>?) {

    /**
     * Each city has Arabic and English names plus a json field, all read as nullable strings.
     */
    class CityResponseRemote(@SerializedName("arabic")
                             var arabic: String?,

                             @SerializedName("english")
                             var english: String?,

                             @SerializedName("json")
                             var json: String?)
}
