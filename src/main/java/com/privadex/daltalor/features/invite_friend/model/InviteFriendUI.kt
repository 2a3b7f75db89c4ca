/*
 * Holds a referral code and cashback amount as display strings.
 */
package com.privadex.daltalor.features.invite_friend.model

data class InviteFriendUI(
    val referralCode: String,
    val cashbackAmount: String
)
