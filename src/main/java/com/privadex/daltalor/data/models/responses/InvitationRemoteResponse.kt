/*
 * Holds invitation data: the cashback amount as a string and a referral token.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class InvitationRemoteResponse(
    @SerializedName("cashback_amount") val cashbackAmount: String,
    @SerializedName("referral_token") val referralToken: String
)
