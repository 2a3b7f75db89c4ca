/*
 * Maps a ReasonUi into the cancellation reason model for the UI.
 */
package com.privadex.daltalor.features.orderdetails.presentation

/**
 * A null sort becomes -1, and isOtherReason keeps its default of false.
 */
fun ReasonUi.mapToCancellationReasonUI(
    isCurrentLocaleEn: Boolean
) = CancellationReasonUiModel(
    sort = sort ?: -1,
    id = _id,
    reasonEn = reasonEn,
    reasonAr = reasonAr,
    isSelected = isSelected
)
