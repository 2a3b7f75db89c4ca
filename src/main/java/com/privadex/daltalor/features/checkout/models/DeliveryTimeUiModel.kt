/*
 * Describes one delivery day: its label, date, whether it can be ordered, its time slots and
 * whether it is selected.
 */
package com.privadex.daltalor.features.checkout.models

data class DeliveryTimeUiModel(
    val dayResponse: DayResponseUiModel?,
    val timeResponseUiModel: List<TimeResponseUiModel>,
    val date: String?,
    val canOrder: Boolean?,
    val isSelected: Boolean
)
