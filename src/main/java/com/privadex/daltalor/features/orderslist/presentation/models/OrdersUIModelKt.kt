/*
 * Builds a new OrdersUIModel from an OrderResponse by copying each field across, and maps the
 * nested summary, delivery address and payment entries into their own UI models.
 */
package com.privadex.daltalor.features.orderslist.presentation.models

import com.privadex.daltalor.data.models.responses.OrderResponse
import com.privadex.daltalor.features.cart.presentation.mapToCartSummaryResponseUiModel
import com.privadex.daltalor.features.location.presentation.accesslocation.models.mapToAddressUIModel

fun OrderResponse.mapToOrdersUiModel() = OrdersUIModel().also { order ->
    order.id = id
    order.status = status
    order.totalItemsCount = totalItemsCount
    order.rating = rating
    order.totalPrice = totalPrice
    order.refundRequestsCount = refundRequestsCount
    order.secondPaymentTypeId = secondPaymentTypeId
    order.outOfStockTotalCount = outOfStockTotalCount
    order.paymentTypeId = paymentTypeId
    order.orderDate = orderDate
    order.deliveryDate = deliveryDate
    order.orderNumber = orderNumber
    order.canCancel = canCancel
    order.invoiceUrl = invoiceUrl
    order.invoiceBarcode = invoiceBarcode
    order.paymentStatus = paymentStatus
    // A missing summary or address stays null; otherwise the mapper from the cart or location
    // feature converts it.
    order.summary = summary?.mapToCartSummaryResponseUiModel()
    order.deliveryAddress = deliveryAddress?.mapToAddressUIModel()
    // A null payments list stays null and an empty one stays empty; each entry keeps only its
    // method and paid amount.
    order.payments = payments?.map {
        PaymentsResponseUiModel(
            paymentMethod =  it.paymentMethod,
            paidAmount =  it.paidAmount,
        )
    }
    order.paymentTitle = paymentTitle
    order.secondPaymentTitle = secondPaymentTitle
    order.deductedWalletBalance = deductedWalletBalance
    order.productImages = productImages
    order.fromTime = fromTime
    order.toTime = toTime
    order.orderTimeSlotId = orderTimeSlotId
    order.note = note
    order.rateNote = rateNote
    // rateReason is not taken from the response, so each mapped order starts with it null.
    order.rateReason=null
    order.rateListId = rateListId
    order.cancellationReasonNote = cancellationReasonNote
    order.cancellationReason = cancellationReason
    order.orderTotalAmount = orderTotalAmount
    order.isOnDemand = isOnDemand
    order.onDemandTimeframe = onDemandTimeframe
    order.qrCode = qrCode
    order.isSohour = isSohour
    order.sohourMessage = sohourMessage
    // A missing prepaid value is treated as false.
    order.isOrderPrepaid = isOrderPrepaid ?: false
}
