/*
 * Carries one order's display data for the orders list. It holds status and counts, price and
 * payment details, dates and time slot, delivery address, cart summary, rating and cancellation
 * details, invoice and QR data, and on-demand and prepaid flags. Every property is a mutable
 * constructor parameter with a default, so an instance can be built empty and filled field by
 * field. equals, hashCode and toString each cover every one of those properties in declaration
 * order, so a new property must be added to all three to keep equal orders hashing alike.
 */
package com.privadex.daltalor.features.orderslist.presentation.models

import com.privadex.daltalor.features.cart.presentation.CartSummaryUiModel
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel

/**
 * This is a plain class rather than a data class, so its equality and hashing come only from the
 * overrides below. Nullable properties default to null, Int ones to 0 and Boolean ones to false.
 */
class OrdersUIModel (
    var id: String? = null,
    var status: Int = 0,
    var totalItemsCount: Int = 0,
    var rating: Int = 0,
    var totalPrice: String? = null,
    var refundRequestsCount: Int = 0,
    var secondPaymentTypeId: Int = 0,
    var outOfStockTotalCount: Int = 0,
    var paymentTypeId: Int = 0,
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
    var isOrderPrepaid: Boolean = false,
) {
    // Returns true at once for the same instance and false for any other type. After that it
    // checks the properties in declaration order and stops at the first difference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrdersUIModel) return false

        if (id != other.id) return false
        if (status != other.status) return false
        if (totalItemsCount != other.totalItemsCount) return false
        if (rating != other.rating) return false
        if (totalPrice != other.totalPrice) return false
        if (refundRequestsCount != other.refundRequestsCount) return false
        if (secondPaymentTypeId != other.secondPaymentTypeId) return false
        if (outOfStockTotalCount != other.outOfStockTotalCount) return false
        if (paymentTypeId != other.paymentTypeId) return false
        if (orderDate != other.orderDate) return false
        if (deliveryDate != other.deliveryDate) return false
        if (orderNumber != other.orderNumber) return false
        if (canCancel != other.canCancel) return false
        if (invoiceUrl != other.invoiceUrl) return false
        if (invoiceBarcode != other.invoiceBarcode) return false
        if (paymentStatus != other.paymentStatus) return false
        // summary and deliveryAddress are compared through their own equals, so their notion of
        // sameness decides here.
        if (summary != other.summary) return false
        if (deliveryAddress != other.deliveryAddress) return false
        // payments and productImages use List equality: the same size and equal elements in the
        // same order. Reordering the image list therefore makes two otherwise identical orders
        // unequal.
        if (payments != other.payments) return false
        if (paymentTitle != other.paymentTitle) return false
        if (secondPaymentTitle != other.secondPaymentTitle) return false
        if (deductedWalletBalance != other.deductedWalletBalance) return false
        if (productImages != other.productImages) return false
        if (fromTime != other.fromTime) return false
        if (toTime != other.toTime) return false
        if (orderTimeSlotId != other.orderTimeSlotId) return false
        if (note != other.note) return false
        if (rateNote != other.rateNote) return false
        if (rateReason != other.rateReason) return false
        if (rateListId != other.rateListId) return false
        if (cancellationReasonNote != other.cancellationReasonNote) return false
        if (cancellationReason != other.cancellationReason) return false
        if (orderTotalAmount != other.orderTotalAmount) return false
        if (isOnDemand != other.isOnDemand) return false
        if (onDemandTimeframe != other.onDemandTimeframe) return false
        if (qrCode != other.qrCode) return false
        // isSohour is a nullable Boolean, so null, true and false are three distinct states, and
        // null never equals false.
        if (isSohour != other.isSohour) return false
        if (sohourMessage != other.sohourMessage) return false
        if (isOrderPrepaid != other.isOrderPrepaid) return false

        return true
    }

    // Starts from id's hash, or 0 when id is null. Each property is then folded in with result =
    // 31 * result + h. Null contributes 0 and Int properties contribute their own value. Overflow
    // wraps around, which only scatters the hash.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        // Worked example: with id null, status 2 and totalItemsCount 3, result goes 0, then 31*0+2
        // = 2, then 31*2+3 = 65.
        result = 31 * result + status
        result = 31 * result + totalItemsCount
        result = 31 * result + rating
        result = 31 * result + (totalPrice?.hashCode() ?: 0)
        result = 31 * result + refundRequestsCount
        result = 31 * result + secondPaymentTypeId
        result = 31 * result + outOfStockTotalCount
        result = 31 * result + paymentTypeId
        result = 31 * result + (orderDate?.hashCode() ?: 0)
        result = 31 * result + (deliveryDate?.hashCode() ?: 0)
        result = 31 * result + (orderNumber?.hashCode() ?: 0)
        // Boolean hashes on the JVM are 1231 for true and 1237 for false, so toggling canCancel
        // changes the result.
        result = 31 * result + canCancel.hashCode()
        result = 31 * result + (invoiceUrl?.hashCode() ?: 0)
        result = 31 * result + (invoiceBarcode?.hashCode() ?: 0)
        result = 31 * result + (paymentStatus?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (deliveryAddress?.hashCode() ?: 0)
        // A list's hash is built from its elements in order, which keeps it consistent with the
        // List equality used in equals.
        result = 31 * result + (payments?.hashCode() ?: 0)
        result = 31 * result + (paymentTitle?.hashCode() ?: 0)
        result = 31 * result + (secondPaymentTitle?.hashCode() ?: 0)
        result = 31 * result + (deductedWalletBalance?.hashCode() ?: 0)
        result = 31 * result + (productImages?.hashCode() ?: 0)
        result = 31 * result + (fromTime?.hashCode() ?: 0)
        result = 31 * result + (toTime?.hashCode() ?: 0)
        result = 31 * result + (orderTimeSlotId?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (rateNote?.hashCode() ?: 0)
        result = 31 * result + (rateReason?.hashCode() ?: 0)
        // A non-null rateListId adds its own int value, exactly like the non-null Int fields
        // above.
        result = 31 * result + (rateListId?.hashCode() ?: 0)
        result = 31 * result + (cancellationReasonNote?.hashCode() ?: 0)
        result = 31 * result + (cancellationReason?.hashCode() ?: 0)
        result = 31 * result + (orderTotalAmount?.hashCode() ?: 0)
        result = 31 * result + isOnDemand.hashCode()
        result = 31 * result + (onDemandTimeframe?.hashCode() ?: 0)
        result = 31 * result + (qrCode?.hashCode() ?: 0)
        // A null isSohour adds 0, while false adds 1237, so the two states hash differently as
        // well as comparing unequal.
        result = 31 * result + (isSohour?.hashCode() ?: 0)
        result = 31 * result + (sohourMessage?.hashCode() ?: 0)
        result = 31 * result + isOrderPrepaid.hashCode()
        return result
    }

    // Prints every property by name. Nested objects appear through their own toString, lists
    // appear as bracketed element lists, and null properties print as null.
    override fun toString(): String {
        return "OrdersUIModel(id=$id, status=$status, totalItemsCount=$totalItemsCount, rating=$rating, totalPrice=$totalPrice, refundRequestsCount=$refundRequestsCount, secondPaymentTypeId=$secondPaymentTypeId, outOfStockTotalCount=$outOfStockTotalCount, paymentTypeId=$paymentTypeId, orderDate=$orderDate, deliveryDate=$deliveryDate, orderNumber=$orderNumber, canCancel=$canCancel, invoiceUrl=$invoiceUrl, invoiceBarcode=$invoiceBarcode, paymentStatus=$paymentStatus, summary=$summary, deliveryAddress=$deliveryAddress, payments=$payments, paymentTitle=$paymentTitle, secondPaymentTitle=$secondPaymentTitle, deductedWalletBalance=$deductedWalletBalance, productImages=$productImages, fromTime=$fromTime, toTime=$toTime, orderTimeSlotId=$orderTimeSlotId, note=$note, rateNote=$rateNote, rateReason=$rateReason, rateListId=$rateListId, cancellationReasonNote=$cancellationReasonNote, cancellationReason=$cancellationReason, orderTotalAmount=$orderTotalAmount, isOnDemand=$isOnDemand, onDemandTimeframe=$onDemandTimeframe, qrCode=$qrCode, isSohour=$isSohour, sohourMessage=$sohourMessage, isOrderPrepaid=$isOrderPrepaid)"
    }
}
