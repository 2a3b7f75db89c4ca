/*
 * Reply to the approval update, holding only the server's success flag.
 */
package com.privadex.daltalor.features.settings.data.response

import com.google.gson.annotations.SerializedName

data class SubmitPrivacyPolicyResponse(
    @SerializedName("success")
    val success: Boolean,
)
