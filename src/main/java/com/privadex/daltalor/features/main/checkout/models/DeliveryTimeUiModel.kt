/*
 * Holds one checkout delivery day with its time slots, date, order flag and selection state.
 */
package com.privadex.daltalor.features.main.checkout.models

data class DeliveryTimeUiModel(
    var dayResponse: DayResponseUiModel,
    var timeResponseUiModel: List<TimeResponseUiModel>,
    var date: String? = null,
    var canOrder: Boolean? = null,
    var isSelected: Boolean = false
)
