/*
 * Envelope for a profile reply: the nested profile, a status flag that defaults to false, and an
 * error string.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class ProfileInfoResponse(
    @SerializedName("profile")
    var profileResponse: ProfileDataResponse? = null,
    @SerializedName("status")
    var status: Boolean = false,
    @SerializedName("error")
    var error: String? = null
)
