/*
 * Holds one payment line of an order for display, with both values optional.
 */
package com.privadex.daltalor.features.orderslist.presentation.models

data class PaymentsResponseUiModel(
    val paymentMethod: String? = null,
    val paidAmount: String? = null
)
