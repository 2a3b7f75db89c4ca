/*
 * Reply to the approval read, mapping JSON key approved_privacy_policy onto a flag.
 */
package com.privadex.daltalor.features.settings.data.response

import com.google.gson.annotations.SerializedName

data class ShowPrivacyPolicyResponse(
    @SerializedName("approved_privacy_policy")
    val approvedPrivacyPolicy: Boolean,
)
