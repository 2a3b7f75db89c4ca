/*
 * Response body whose only field is the boolean at "approved_privacy_policy".
 */
package com.daltalor.model.network.response

import com.google.gson.annotations.SerializedName

data class ShowPrivacyPolicyResponse(
    @SerializedName("approved_privacy_policy")
    val approvedPrivacyPolicy: Boolean
)
