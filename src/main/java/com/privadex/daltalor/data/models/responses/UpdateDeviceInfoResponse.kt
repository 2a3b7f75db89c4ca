/*
 * Reads success into isSuccess, which stays true when the key is missing.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class UpdateDeviceInfoResponse(
    @SerializedName("success")
    var isSuccess: Boolean? = true,
)
