/*
 * Describes one time slot with mutable, nullable fields.
 */
package com.privadex.daltalor.features.main.checkout.models

/**
 * Every field defaults to null except isSelected, which starts false. Capacity, price, cutoff and
 * shipping cost are held as strings, so callers must parse them before doing arithmetic.
 */
data class TimeResponseUiModel(
    var id: String? = null,
    var fromTime: String? = null,
    var toTime: String? = null,
    var capacity: String? = null,
    var price: String? = null,
    var slotCutoff: String? = null,
    var shippingCost: String? = null,
    var availableCapacity: Boolean? = null,
    var canOrder: Boolean? = null,
    var freeShipping: Boolean? = null,
    var timeAvailable: Boolean? = null,
    var isSelected: Boolean? = false,
    var isSohour: Boolean? = null,
    var sohourMessage: String? = null,
)
