/*
 * Gson-mapped body with a nullable device type and registration value.
 */
package com.privadex.daltalor.data.models.fcm

import com.google.gson.annotations.SerializedName

class FcmModelRequest {

    @SerializedName("devicetype")
    var deviceType:String? = null

    @SerializedName("reg")
    var reg: String? = null

}
