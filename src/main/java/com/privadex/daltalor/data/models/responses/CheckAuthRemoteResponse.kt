/*
 * Gson data class holding the account_status string from an auth check.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class CheckAuthRemoteResponse(
    @SerializedName("account_status")
    var accountStatus: String
)
