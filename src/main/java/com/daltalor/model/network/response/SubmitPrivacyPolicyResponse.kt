/*
 * Response body holding one boolean read from the "success" key.
 */
package com.daltalor.model.network.response

import com.google.gson.annotations.SerializedName

data class SubmitPrivacyPolicyResponse(
    @SerializedName("success")
    val success: Boolean
)
