/*
 * Holds one payment option's titles, fee and selection flags for display.
 */
package com.privadex.daltalor.features.main.cart

data class PaymentTypeUiModel(
    var typeId: Int,
    var titleEn: String,
    var titleAr: String,
    var isSelected: Boolean = false,
    var canSelect: Boolean,
    var fees: Float
)
