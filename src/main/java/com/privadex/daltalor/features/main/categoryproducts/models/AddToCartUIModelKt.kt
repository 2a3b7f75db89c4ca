/*
 * Converts an add-to-cart remote response into its UI model. The outer mapper passes each field
 * through and hands the nested success object to the second mapper.
 */
package com.privadex.daltalor.features.main.categoryproducts.models

import com.privadex.daltalor.data.models.responses.AddToCartRemoteResponse

/**
 * Nothing is transformed or defaulted, so nulls and numbers such as progress arrive unchanged.
 */
fun AddToCartRemoteResponse.mapToAddToCartUIModel(): AddToCartUIModel {
    return AddToCartUIModel(
        totalPrice = this.totalPrice,
        totalItem = this.totalItem,
        amountToFreeDelivery = this.amountToFreeDelivery,
        isFreeDelivery = this.isFreeDelivery,
        minimumAmountFreeDelivery = this.minimumAmountFreeDelivery,
        progress = this.progress,
        deliveryCost = this.deliveryCost,
        error = this.error,
        successAddToCart = this.successAddToCart.mapToSuccessAddToCartUIModel()
    )
}

/**
 * Arguments are named, so listing them in a different order from the constructor is harmless.
 */
fun AddToCartRemoteResponse.SuccessAddToCartRemoteResponse.mapToSuccessAddToCartUIModel(): AddToCartUIModel.SuccessAddToCartUIModel {
    return AddToCartUIModel.SuccessAddToCartUIModel(
        action = this.action,
        cartID = this.cartID,
        totalPricePerItem = this.totalPricePerItem
    )
}
