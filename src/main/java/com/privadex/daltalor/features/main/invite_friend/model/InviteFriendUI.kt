/*
 * Maps a remote invitation response to the screen's UI model, carrying referralToken over as
 * referralCode and the cashback amount unchanged.
 */
package com.privadex.daltalor.features.main.invite_friend.model

import com.privadex.daltalor.data.models.responses.InvitationRemoteResponse

data class InviteFriendUI(
    val referralCode: String,
    val cashbackAmount: String
)

fun InvitationRemoteResponse.toInviteFriendUI() = InviteFriendUI(
    referralCode = referralToken,
    cashbackAmount = cashbackAmount
)
