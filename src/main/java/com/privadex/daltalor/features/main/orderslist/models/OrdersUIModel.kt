/*
 * Holds the display state of one order, covering its status, counts, prices, dates, payment
 * details, rating, cancellation info and delivery details. Seven integer fields have no default
 * and must always be given: status, totalItemsCount, rating, refundRequestsCount,
 * secondPaymentTypeId, outOfStockTotalCount and paymentTypeId. Every other field is either
 * nullable with a null default or a Boolean with a false default. The summary, delivery address
 * and payments are nested UI models rather than raw responses. All properties are var, so holders
 * of an instance can change it after it is built.
 */
package com.privadex.daltalor.features.main.orderslist.models

import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.features.main.cart.CartSummaryUiModel

/**
 * Equality and copy come from the data class, so two orders are equal only when every field
 * matches.
 */
data class OrdersUIModel(
    var id: String? = null,
    var status: Int,
    var totalItemsCount: Int,
    var rating: Int,
    var totalPrice: String? = null,
    var refundRequestsCount: Int,
    var secondPaymentTypeId: Int,
    var outOfStockTotalCount: Int,
    var paymentTypeId: Int,
    var orderDate: String? = null,
    var deliveryDate: String? = null,
    var orderNumber: String? = null,
    var canCancel: Boolean = false,
    var invoiceUrl: String? = null,
    var invoiceBarcode: String? = null,
    var paymentStatus: String? = null,
    var summary: CartSummaryUiModel? = null,
    var deliveryAddress: AddressResponseUiModel? = null,
    var payments: List<PaymentsResponseUiModel>? = null,
    var paymentTitle: String? = null,
    var secondPaymentTitle: String? = null,
    var deductedWalletBalance: Double? = null,
    var productImages: List<String>? = null,
    var fromTime: String? = null,
    var toTime: String? = null,
    var orderTimeSlotId: String? = null,
    var note: String? = null,
    var rateNote: String? = null,
    var rateReason: String? = null,
    var rateListId: Int? = null,
    var cancellationReasonNote: String? = null,
    var cancellationReason: String? = null,
    var orderTotalAmount: String? = null,
    var isOnDemand: Boolean = false,
    var onDemandTimeframe: String? = null,
    var qrCode: String? = null,
    var isSohour: Boolean? = null,
    var sohourMessage: String? = null,
)
