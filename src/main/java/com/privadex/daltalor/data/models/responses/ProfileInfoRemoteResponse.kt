/*
 * Wraps a profile reply: a nested profile that may be absent, a required status flag and optional
 * error text.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class ProfileInfoRemoteResponse(
    @SerializedName("profile")
    var profileResponse: ProfileDataRemoteResponse? = null,
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("error")
    var error: String? = null
)
