/*
 * Converts delivery-time responses from the data layer into checkout UI models. The day mapper
 * copies the English and Arabic day names. The slot mapper copies each slot's fields. The
 * delivery-time mapper combines both and hands its own sohourMessage down to every slot, since
 * slots don't carry one. JvmName fixes the Java-facing class name of these top-level functions.
 */
@file:JvmName("DeliveryTimeUiModelKt")

package com.privadex.daltalor.features.main.checkout.models

import com.privadex.daltalor.data.models.responses.DayRemoteResponse
import com.privadex.daltalor.data.models.responses.DeliveryTimesRemoteResponse
import com.privadex.daltalor.data.models.responses.TimeRemoteResponse

fun DayRemoteResponse.mapToDayResponseUiModel(): DayResponseUiModel {
    return DayResponseUiModel(
        english = this.english,
        arabic = this.arabic
    )
}

/**
 * A null slot list becomes an empty list. isSelected stays at its false default for the UI to set
 * later.
 */
fun DeliveryTimesRemoteResponse.mapToDeliveryTimeUiModel(): DeliveryTimeUiModel {

    return DeliveryTimeUiModel(
        dayResponse = this.dayResponse.mapToDayResponseUiModel(),
        timeResponseUiModel = this.timeRemoteResponseList?.map {it.mapToTimeResponseUiModel(this.sohourMessage) } ?: emptyList(),
        date = this.date,
        canOrder = this.canOrder
    )
}

fun TimeRemoteResponse.mapToTimeResponseUiModel(sohourMessage: String?): TimeResponseUiModel {

    return TimeResponseUiModel(
        id = this.id,
        fromTime = this.fromTime,
        toTime = this.toTime,
        capacity = this.capacity,
        price = this.price,
        slotCutoff = this.slotCutoff,
        shippingCost = this.shippingCost,
        availableCapacity = this.availableCapacity,
        canOrder = this.canOrder,
        freeShipping = this.freeShipping,
        timeAvailable = this.timeAvailable,
        isSohour = this.isSohour,
        sohourMessage = sohourMessage
    )
}
