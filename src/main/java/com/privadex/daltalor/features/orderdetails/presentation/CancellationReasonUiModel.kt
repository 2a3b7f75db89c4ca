/*
 * Holds one cancellation reason as shown in the list, with English and Arabic text.
 */
package com.privadex.daltalor.features.orderdetails.presentation

/**
 * isSelected is a var, so selection can be toggled on the same instance.
 */
data class CancellationReasonUiModel(
    val id: String,
    val reasonEn: String?,
    val reasonAr: String?,
    val sort: Int,
    var isSelected: Boolean,
    val isOtherReason: Boolean = false
)
