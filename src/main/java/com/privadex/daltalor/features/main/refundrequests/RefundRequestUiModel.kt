/*
 * Holds a refund request's display fields as a mutable Parcelable value, copied field by field
 * from the remote response model.
 */
package com.privadex.daltalor.features.main.refundrequests

import android.os.Parcelable
import androidx.annotation.Keep
import com.privadex.daltalor.data.models.responses.RefundRequestRemote
import kotlinx.parcelize.Parcelize

/**
 * Equality comes from the data class and covers all eight fields, which the list adapter's diff
 * uses.
 */
@Parcelize
@Keep
data class RefundRequestUiModel(
    var refundNumber: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var amount: String? = null,
    var orderNumber: String? = null,
    var status: Int? = null,
    var transactionNumber: String? = null,
    var rejectionNote: String? = null,
) : Parcelable

/**
 * Arguments are positional, so they must match the constructor's property order.
 */
fun RefundRequestRemote.mapToRefundRequestUiModel() = RefundRequestUiModel(
    this.refundNumber,
    this.createdAt,
    this.updatedAt,
    this.amount,
    this.orderNumber,
    this.status,
    this.transactionNumber,
    this.rejectionNote
)
