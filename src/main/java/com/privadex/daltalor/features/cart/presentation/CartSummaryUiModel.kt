/*
 * Turns a cart summary from the remote response into a model the screen can hold and pass around.
 * The data class stores prices, fees, coupon, wallet, delivery and on-demand details, plus nested
 * lists of payment types and delivery segments. The extension function on CartSummaryRemote builds
 * it by passing every one of its 45 fields by name. Because the class is Parcelable, an instance
 * can travel in a Bundle or Intent.
 */
package com.privadex.daltalor.features.cart.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.privadex.daltalor.data.models.responses.CartSummaryRemote

@Parcelize
data class CartSummaryUiModel(
    var price: Double,
    var wallet : Double,
    var totalPrice : Double = 0.0,
    var couponDiscount : String? = null,
    var orderNumber : String? = null,
    var createdAt : String? = null,
    var deductedWalletBalance : Double = 0.0,
    var couponAmount : Double = 0.0,
    var amountToFreeDelivery :Double? = null,
    var countOrders : Int,
    var limitMinimumAmount : Double,
    var totalItem : Int,
    var savedAmount : String?,
    var progress : Double,
    var vat : String? =null ,
    var deliveryBeforeTax : String? = null,
    var taxNumber : String? = null,
    var minimumAmountFreeDelivery : Boolean,
    var isCouponDiscountValid : Boolean,
    var canOrder : Boolean,
    var netDeliveryFee : String? = null,
    var priceBarcode : String? = null,
    var initialTotal : String? = null,
    var isFreeDelivery : Boolean,
    var deliveryFees : Double,
    var netPickingFees : Double,
    var pickingFees : String? = "0.0",
    var initialSubTotal : String? = null,
    var deliveryFee : Double,
    var paymentTypeList: List<PaymentTypeUiModel>? = null,
    var isOnDemand  : Boolean = false,
    var isStoreOnDemand  : Boolean = false,
    var forcedOnlinePayment: Boolean? = false,
    var onDemandTimeframe : String? = null,
    var onDemandFrom : String?,
    var onDemandTo : String?,
    var onDemandDeliveryCost : Float?,
    var deliverySegmentation : List<DeliverySegmentationUiModel>? = null,
    var coupon : Boolean,
    var couponName : String?,
    var couponTypeName : String?,
    var paymentFees : Float,
    var isOrderPrepaid : Boolean = false,
    var serviceFees : Double? = null,
    var serviceDiscount : Double? = null,

    ): Parcelable

/**
 * Copies the remote summary field by field. A null payment-type or segmentation list stays null rather than empty.
 */
fun CartSummaryRemote.mapToCartSummaryResponseUiModel(): CartSummaryUiModel {
  // Each constructor parameter is set here, so the class defaults never apply to mapped objects.
  // For example, pickingFees takes the remote value instead of the "0.0" default.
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
    paymentTypeList = paymentTypeRemoteList?.map {
      // canSelect uses the cart's own totalPrice, not a per-item value, and needs an exact
      // non-zero total plus the item's isEnabled. For example, a total of 0.0 with isEnabled true
      // gives false, and 25.5 with true gives true. A null fee becomes 0f.
      PaymentTypeUiModel(
        typeId = it.typeId,
        titleEn = it.titleEn,
        titleAr = it.titleAr,
        canSelect = totalPrice != 0.0 && it.isEnabled,
        fees = it.fees ?: 0f
      )
    },
    orderNumber = orderNumber,
    isFreeDelivery = isFreeDelivery,
    totalPrice = totalPrice,
    countOrders = countOrders,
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
    isOnDemand = isOnDemand,
    isStoreOnDemand = isStoreOnDemand,
    forcedOnlinePayment = forcedOnlinePayment,
    onDemandTimeframe = onDemandTimeframe,
    isOrderPrepaid = isOrderPrepaid,
    onDemandDeliveryCost = onDemandDeliveryCost,
    onDemandFrom = onDemandFrom,
    onDemandTo = onDemandTo,
    deliverySegmentation = deliverySegmentation?.map {
      // Each segment copies title, value and currency one to one, and the remote list order is
      // kept.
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
