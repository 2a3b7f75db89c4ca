/*
 * Holds an order id (default 0), a rate, a note and a list of reason ids.
 */
package com.privadex.daltalor.features.main.orderslist.models

data class AddRateUIModelRequest(
    var orderId: Int = 0,
    var rate: Int,
    var rateNote: String,
    var rateListId: List<Int>,
)
