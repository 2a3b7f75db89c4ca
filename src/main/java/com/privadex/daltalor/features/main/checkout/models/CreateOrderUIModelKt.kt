/*
 * Turns an order-creation response into UI models in layers: the response mapper hands its nested
 * order to the order mapper, which then passes each product to the product mapper. Fields are
 * copied as they are, and nulls pass through, so a missing order or product list gives null rather
 * than an empty object.
 */
package com.privadex.daltalor.features.main.checkout.models

import com.privadex.daltalor.data.models.responses.CreateOrderRemoteResponse
import com.privadex.daltalor.data.models.responses.OrderRemoteResponse
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductUIModel

/**
 * Error, status and maximum amount are copied directly; only the nested order needs its own
 * mapping.
 */
fun CreateOrderRemoteResponse.mapToCreateOrderUiModel() =
    CreateOrderUIModel(
        error = this.error,
        status = this.status,
        maximumAmountForOrder = this.maximumAmountForOrder,
        order = this.order?.mapToOrderUIModel()
    )

/**
 * Scalar fields are copied one to one; only the product list is transformed.
 */
fun OrderRemoteResponse.mapToOrderUIModel() =
    OrderUIModel(
        storeId = this.storeId,
        timeSlotId = this.timeSlotId,
        cityId = this.cityId,
        customerAddressId = this.customerAddressId,
        paymentType = this.paymentType,
        note = this.note,
        deliveryAddress = this.deliveryAddress,
        orderId = this.orderId,
        orderNumber = this.orderNumber,
        status = this.status,
        deliveryDate = this.deliveryDate,
        fromTime = this.fromTime,
        toTime = this.toTime,
        price = this.price,
        totalPrice = this.totalPrice,
        product = this.product?.map {
            // Products are converted one by one, so the list keeps the response's size and order.
            it.mapToProductUIModel()
        } as ArrayList<ProductUIModel>?
    )
