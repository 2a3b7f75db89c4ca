package com.privadex.daltalor.features.cart.presentation

import com.privadex.daltalor.data.models.responses.CartSummaryRemote

/**
 * Copies the remote summary field by field, renaming a few: countOrders becomes countOrder,
 * isOnDemand becomes isSameDayDelivery and forcedOnlinePayment becomes isForceOnlinePayment. A
 * null payment-type or segmentation list stays null rather than empty.
 */
fun CartSummaryRemote.mapToCartSummaryResponseUiModel(): CartSummaryUiModel {
  return CartSummaryUiModel(
    price = price,
    amountToFreeDelivery = amountToFreeDelivery,
    deductedWalletBalance = deductedWalletBalance,
    createdAt = createdAt,
    wallet = wallet,
    canOrder = canOrder,
    couponAmount = couponAmount,
    couponDiscount = couponDiscount,
    limitMinimumAmount = limitMinimumAmount,
    initialTotal = initialTotal,
    paymentTypeUiModelList = paymentTypeRemoteList?.map {
      // A totalPrice of exactly 0.0 disables every payment type whatever its own isEnabled flag
      // says. Missing fees become 0f.
      PaymentTypeUiModel(
        typeId = it.typeId,
        titleEn = it.titleEn,
        titleAr = it.titleAr,
        enabled = totalPrice != 0.0 && it.isEnabled,
        fees = it.fees ?: 0f
      )
    },
    orderNumber = orderNumber,
    isFreeDelivery = isFreeDelivery,
    totalPrice = totalPrice,
    countOrder = countOrders,
    progress = progress,
    savedAmount = savedAmount,
    totalItem = totalItem,
    vat = vat,
    netDeliveryFee = netDeliveryFee,
    deliveryBeforeTax = deliveryBeforeTax,
    deliveryFees = deliveryFees,
    paymentFees = paymentFees,
    pickingFees = pickingFees,
    netPickingFees = netPickingFees,
    deliveryFee = deliveryFee,
    initialSubTotal = initialSubTotal,
    priceBarcode = priceBarcode,
    taxNumber = taxNumber,
    isCouponDiscountValid = isCouponDiscountValid,
    minimumAmountFreeDelivery = minimumAmountFreeDelivery,
    isSameDayDelivery = isOnDemand,
    isStoreOnDemand = isStoreOnDemand,
    isForceOnlinePayment = forcedOnlinePayment,
    onDemandTimeframe = onDemandTimeframe,
    isOrderPrepaid = isOrderPrepaid,
    onDemandDeliveryCost = onDemandDeliveryCost,
    onDemandFrom = onDemandFrom,
    onDemandTo = onDemandTo,
    deliverySegmentationUiModelList = deliverySegmentation?.map {
      DeliverySegmentationUiModel(
        title = it.title,
        value = it.value,
        currency = it.currency
      )
    },
    coupon = coupon,
    couponName = couponName,
    couponTypeName = couponTypeName,
    serviceFees = serviceFees,
    serviceDiscount = serviceDiscount
  )
}
