/*
 * Parcelable result of creating an order with every field nullable; @Keep keeps it when code
 * shrinking runs.
 */
package com.privadex.daltalor.features.checkout.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CreateOrderUIModel(
    var order: OrderUIModel? = null,
    var error: String? = null,
    var status: Int? = null,
    var maximumAmountForOrder: String? = null
) : Parcelable
