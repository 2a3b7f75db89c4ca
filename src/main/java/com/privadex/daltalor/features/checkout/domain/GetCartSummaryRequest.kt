/*
 * Parameters passed to the cart repository when requesting a checkout summary.
 */
package com.privadex.daltalor.features.checkout.domain

data class GetCartSummaryRequest(
    val orderType: Int,
    val coupon: String,
    val timeSlotId: String,
    val isWallet: Int,
    val paymentType: String
)
