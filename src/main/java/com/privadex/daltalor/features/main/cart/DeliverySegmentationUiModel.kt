/*
 * Holds one delivery breakdown row: a title, its value and currency.
 */
package com.privadex.daltalor.features.main.cart

data class DeliverySegmentationUiModel(
    var title: String,
    var value: String,
    var currency: String? = ""
)
