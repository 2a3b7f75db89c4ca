/*
 * Maps order-creation network responses into the parcelable UI models, converting the nested order
 * and its products.
 */
package com.privadex.daltalor.features.checkout.models

import com.privadex.daltalor.data.models.responses.CreateOrderResponse
import com.privadex.daltalor.data.models.responses.CreatedOrderResponse
import com.privadex.daltalor.features.products.presentation.models.mapToProductUIModel

/**
 * A null order in the response stays null; the other fields pass through unchanged.
 */
fun CreateOrderResponse.mapToCreateOrderUiModel() = CreateOrderUIModel(
    order = order?.mapToOrderUIModel(),
    error = error,
    status = status,
    maximumAmountForOrder = maximumAmountForOrder
)

fun CreatedOrderResponse.mapToOrderUIModel(): OrderUIModel {
    // Arguments are positional, so their order must match the OrderUIModel constructor; a null
    // product list stays null.
    return OrderUIModel(
        storeId,
        timeSlotId,
        cityId,
        customerAddressId,
        paymentType,
        note,
        deliveryAddress,
        orderId,
        orderNumber,
        status,
        deliveryDate,
        fromTime,
        toTime,
        price,
        totalPrice,
        product?.map { it.mapToProductUIModel() }
    )
}
