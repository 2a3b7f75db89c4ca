/*
 * Holds a payment method and a paid amount, both nullable strings that default to null.
 */
package com.privadex.daltalor.features.main.orderslist.models

data class PaymentsResponseUiModel(
    var paymentMethod: String? = null,
    var paidAmount: String? = null, )
