/*
 * Converts remote order and payment responses into the UI models used by the orders list. Most
 * fields are copied unchanged. Nested responses go through their own mappers, so each layer
 * converts only its own type.
 */
package com.privadex.daltalor.features.main.orderslist.models

import com.privadex.daltalor.data.models.responses.OrderResponseRemote
import com.privadex.daltalor.data.models.responses.PaymentsResponseRemote
import com.privadex.daltalor.features.location.accesslocation.models.mapToAddressUIModel
import com.privadex.daltalor.features.main.cart.mapToCartSummaryResponseUiModel

/**
 * Nested objects are mapped with safe calls, so a missing summary, delivery address or payment
 * list stays null instead of failing. The payments list is mapped element by element and keeps its
 * original order. An empty list stays empty.
 */
fun OrderResponseRemote.mapToOrdersUiModel():OrdersUIModel{
    return OrdersUIModel(
        id = this.id,
        status = this.status,
        totalItemsCount = this.totalItemsCount,
        rating = this.rating,
        totalPrice = this.totalPrice,
        refundRequestsCount = this.refundRequestsCount,
        secondPaymentTypeId = this.secondPaymentTypeId,
        outOfStockTotalCount = this.outOfStockTotalCount,
        paymentTypeId = this.paymentTypeId,
        orderDate = this.orderDate,
        canCancel = this.canCancel,
        deliveryDate = this.deliveryDate,
        orderNumber = this.orderNumber,
        invoiceUrl = this.invoiceUrl,
        invoiceBarcode = this.invoiceBarcode,
        paymentStatus = this.paymentStatus,
        summary = this.summary?.mapToCartSummaryResponseUiModel(),
        deliveryAddress = this.deliveryAddress?.mapToAddressUIModel(),
        payments = this.payments?.map { it.mapToPaymentsResponseUiModel() },
        paymentTitle = this.paymentTitle,
        secondPaymentTitle = this.secondPaymentTitle,
        deductedWalletBalance = this.deductedWalletBalance,
        productImages = this.productImages,
        fromTime = this.fromTime,
        toTime = this.toTime,
        orderTimeSlotId = this.orderTimeSlotId,
        orderNote = this.note,
        rateNote = this.rateNote,
        rateListId = this.rateListId,
        cancellationReason = this.cancellationReason,
        cancellationReasonNote =this.cancellationReasonNote,
        orderTotalAmount = this.orderTotalAmount,
        isOnDemand = this.isOnDemand,
        onDemandTimeframe=this.onDemandTimeframe,
        qrCode=this.qrCode,
        isSohour=this.isSohour,
        sohourMessage = this.sohourMessage
    )
}

/**
 * Copies the payment method and paid amount as they are, keeping nulls, with no formatting or
 * parsing.
 */
fun PaymentsResponseRemote.mapToPaymentsResponseUiModel():PaymentsResponseUiModel{
    return PaymentsResponseUiModel(
        paymentMethod = this.paymentMethod,
        paidAmount = this.paidAmount,
    )
}
