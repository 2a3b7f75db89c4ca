/*
 * Mutable cancellation reason for display, with English and Arabic text, sort order and a
 * selection flag.
 */
package com.privadex.daltalor.features.main.orderdetails

data class CancellationReasonUiModel(

    var id: String,

    var reasonEn: String? = null,

    var reasonAr: String? = null,
    var sort: Int = 0,
    var isSelected: Boolean = false



)
