/*
 * Holds invitation data Gson reads: a cashback amount kept as a string and a referral token.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class InvitationResponse(
    @SerializedName("cashback_amount")
    val cashbackAmount: String,
    @SerializedName("referral_token")
    val referralToken: String
)
