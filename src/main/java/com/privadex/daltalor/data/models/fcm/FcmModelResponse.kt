/*
 * Gson-mapped registration record with application, user, device type and reg value, each nullable
 * and null by default.
 */
package com.privadex.daltalor.data.models.fcm

import com.google.gson.annotations.SerializedName

class FcmModelResponse {

    @SerializedName("applicationID")
    var applicationID: String? = null

    @SerializedName("deviceType")
    var deviceType: String? = null

    /**
     * Typed Any, so whatever JSON shape arrives for the date is accepted.
     */
    @SerializedName("insertDate")
    var insertDate: Any? = null

    @SerializedName("reg")
    var reg: String? = null

    @SerializedName("userID")
    var userID: String? = null

}
