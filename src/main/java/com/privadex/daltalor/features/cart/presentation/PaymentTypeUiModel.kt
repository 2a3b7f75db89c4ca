/*
 * Parcelable payment option with English and Arabic titles, fees and mutable selection flags.
 */
package com.privadex.daltalor.features.cart.presentation

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentTypeUiModel(
    var typeId: Int,
    var titleEn: String,
    var titleAr: String,
    var isSelected: Boolean = false,
    var canSelect: Boolean,
    var fees: Float,
    var isOrderPrepaid: Boolean = false,
) : Parcelable
