/*
 * Body for the approval update, sent under the JSON key approved_privacy_policy.
 */
package com.privadex.daltalor.features.settings.data.request

import com.google.gson.annotations.SerializedName

data class SubmitPrivacyPolicyRequest(
    @SerializedName("approved_privacy_policy")
    val approvedPrivacyPolicy: Boolean,
)
