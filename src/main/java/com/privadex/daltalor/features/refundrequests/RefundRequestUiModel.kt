/*
 * Parcelable screen model for one refund request, with every field mutable and defaulting to null.
 */
package com.privadex.daltalor.features.refundrequests

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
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
