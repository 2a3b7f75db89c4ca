/*
 * Turns an AddToCartResponse into an AddToCartUIModel field by field; the JvmName annotation fixes
 * the Java-facing class name of this top-level function.
 */
@file:JvmName("AddToCartUIModelKt")

package com.privadex.daltalor.features.products.presentation.models

import com.privadex.daltalor.data.models.responses.AddToCartResponse

/**
 * Reads each response field into a local first, then sets all nine outer fields and all three
 * nested fields on fresh default instances, so the result shares no model object with the
 * response.
 */
fun mapToAddToCartUIModel(response: AddToCartResponse): AddToCartUIModel {
    val totalPrice: String? = response.totalPrice
    val totalItem: Int = response.totalItem
    val amountToFreeDelivery: Double = response.amountToFreeDelivery
    val isFreeDelivery: Boolean = response.isFreeDelivery
    val minimumAmountFreeDelivery: Boolean = response.minimumAmountFreeDelivery
    val progress: Double = response.progress
    val deliveryCost: Double? = response.deliveryCost
    val error: String? = response.error
    val successAddToCart: AddToCartResponse.SuccessAddToCartResponse = response.successAddToCart
    val action = successAddToCart.action
    val cartID = successAddToCart.cartID
    val totalPricePerItem = successAddToCart.totalPricePerItem
    // Built before the outer model because the outer model takes it as its successAddToCart value.
    val successAddToCartUIModel = AddToCartUIModel.SuccessAddToCartUIModel().also {
        it.action = action
        it.totalPricePerItem = totalPricePerItem
        it.cartID = cartID
    }
    val addToCartUIModel = AddToCartUIModel().also {
        it.totalPrice = totalPrice
        it.totalItem = totalItem
        it.amountToFreeDelivery = amountToFreeDelivery
        it.isFreeDelivery = isFreeDelivery
        it.minimumAmountFreeDelivery = minimumAmountFreeDelivery
        it.progress = progress
        it.deliveryCost = deliveryCost
        it.error = error
        it.successAddToCart = successAddToCartUIModel
    }
    return addToCartUIModel
}
