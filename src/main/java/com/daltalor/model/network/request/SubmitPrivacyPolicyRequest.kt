/*
 * Request body carrying one boolean under the "approved_privacy_policy" JSON key.
 */
package com.daltalor.model.network.request

import com.google.gson.annotations.SerializedName

data class SubmitPrivacyPolicyRequest(
    @SerializedName("approved_privacy_policy")
    val approvedPrivacyPolicy: Boolean
)
