/*
 * Gson reads the account status string from this reply.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class CheckAuthResponse(

    @SerializedName("account_status")

    var accountStatus: String
)
