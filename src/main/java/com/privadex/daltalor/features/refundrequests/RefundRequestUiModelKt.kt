/*
 * Copies a remote refund request into the screen model by position, so this argument order must
 * match RefundRequestUiModel's constructor order.
 */
@file:JvmName("RefundRequestUiModelKt")

package com.privadex.daltalor.features.refundrequests

import com.privadex.daltalor.data.models.responses.RefundRequestRemote

fun RefundRequestRemote.mapToRefundRequestUiModel() = RefundRequestUiModel(
    refundNumber,
    createdAt,
    updatedAt,
    amount,
    orderNumber,
    status,
    transactionNumber,
    rejectionNote,
)
