/*
 * Converts the remote cart summary into the cart UI model, copying most fields one to one. The
 * nested payment-type and delivery-segmentation lists go through the two per-item mappers below,
 * and a null list stays null rather than becoming empty. The cart's totalPrice is passed to each
 * payment type, so whether that type can be selected depends on the order total.
 */
package com.privadex.daltalor.features.main.cart

import com.privadex.daltalor.data.models.responses.CartSummaryRemote
import com.privadex.daltalor.data.models.responses.DeliverySegmentationRemote
import com.privadex.daltalor.data.models.responses.PaymentTypeRemote

/**
 * Only three fields are renamed here (paymentTypeRemoteList, forcedOnlinePayment and
 * couponTypeName), and every other UI field takes the remote field of the same name.
 */
fun CartSummaryRemote.mapToCartSummaryResponseUiModel():
        CartSummaryUiModel =
    CartSummaryUiModel(
        price = this.price,
        totalPrice = this.totalPrice,
        amountToFreeDelivery = this.amountToFreeDelivery,
        canOrder = this.canOrder,
        countOrders = this.countOrders,
        isFreeDelivery = this.isFreeDelivery,
        limitMinimumAmount = this.limitMinimumAmount,
        minimumAmountFreeDelivery = this.minimumAmountFreeDelivery,
        isCouponDiscountValid = this.isCouponDiscountValid,
        progress = this.progress,
        taxNumber = this.taxNumber,
        totalItem = this.totalItem,
        savedAmount = this.savedAmount,
        couponAmount = this.couponAmount,
        couponDiscount = this.couponDiscount,
        deductedWalletBalance = this.deductedWalletBalance,
        createdAt = this.createdAt,
        orderNumber = this.orderNumber,
        wallet = this.wallet,
        vat = this.vat,
        initialTotal = this.initialTotal,
        deliveryFees = this.deliveryFees,
        netPickingFees = this.netPickingFees,
        pickingFees = this.pickingFees,
        paymentFees = this.paymentFees,
        initialSubTotal = this.initialSubTotal,
        deliveryFee = this.deliveryFee,
        netDeliveryFee = this.netDeliveryFee,
        priceBarcode = this.priceBarcode,
        deliveryBeforeTax = this.deliveryBeforeTax,
        paymentTypeList = this.paymentTypeRemoteList?.map { it.mapToPaymentTypeUiModel(this.totalPrice) },
        isOnDemand = this.isOnDemand,
        onDemandTimeframe = this.onDemandTimeframe,
        isStoreOnDemand = this.isStoreOnDemand,
        isForcedOnlinePayment = this.forcedOnlinePayment,
        listDeliverySegmentation = this.deliverySegmentation?.map { it.mapToDeliverySegmentationUiModel() },
        coupon = this.coupon,
        couponName = this.couponName,
        couponType = this.couponTypeName,
        onDemandFrom = this.onDemandFrom,
        onDemandTo = this.onDemandTo
    )

/**
 * Copies title, value and currency across one to one.
 */
fun DeliverySegmentationRemote.mapToDeliverySegmentationUiModel(): DeliverySegmentationUiModel =
    DeliverySegmentationUiModel(
        title = this.title,
        value = this.value,
        currency = this.currency
    )

/**
 * isSelected is never set here, so every mapped option starts unselected, and a null fee becomes
 * 0.0F.
 */
fun PaymentTypeRemote.mapToPaymentTypeUiModel(totalPrice: Double): PaymentTypeUiModel =
    PaymentTypeUiModel(
        typeId = this.typeId,
        titleEn = this.titleEn,
        titleAr = this.titleAr,
        fees = this.fees ?: 0.0F,
        // A cart with a zero total can't pick any payment type
        canSelect = if (totalPrice == 0.0) {
            // The check needs an exact match, so a total of 0.01 still falls through to isEnabled.
            false
        } else {
            // For any other total, the server's enabled flag decides.
            this.isEnabled
        }
    )
