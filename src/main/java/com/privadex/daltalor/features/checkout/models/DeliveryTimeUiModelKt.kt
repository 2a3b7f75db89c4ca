/*
 * Converts a delivery-times response into a DeliveryTimeUiModel by copying its day label and each
 * time slot field by field.
 */
package com.privadex.daltalor.features.checkout.models

import com.privadex.daltalor.data.models.responses.DeliveryTimesResponse

fun DeliveryTimesResponse.mapToDeliveryTimeUiModel(): DeliveryTimeUiModel {
    // A missing day label stays null instead of becoming an empty DayResponseUiModel.
    val dayUiModel = dayResponse?.let {
        DayResponseUiModel(
            english = it.english,
            arabic = it.arabic
        )
    }
    // A null slot list becomes an empty list, so timeResponseUiModel is never null; each slot
    // takes sohourMessage from the response, not from the slot.
    val timeUiModelList = timeResponseList?.map {
        TimeResponseUiModel(
            id = it.id,
            fromTime = it.fromTime,
            toTime = it.toTime,
            capacity = it.capacity,
            price = it.price,
            slotCutoff = it.slotCutoff,
            shippingCost = it.shippingCost,
            availableCapacity = it.availableCapacity,
            canOrder = it.canOrder,
            freeShipping = it.freeShipping,
            timeAvailable = it.timeAvailable,
            isSohour = it.isSohour,
            sohourMessage = sohourMessage
        )
    } ?: emptyList()
    // isSelected always starts false, so callers must mark the chosen day themselves.
    return DeliveryTimeUiModel(
        dayResponse = dayUiModel,
        timeResponseUiModel = timeUiModelList,
        date = date,
        canOrder= canOrder,
        isSelected = false
    )
}
