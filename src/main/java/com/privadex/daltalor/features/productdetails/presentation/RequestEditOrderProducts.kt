/*
 * Packs the order id, quantity, product id, price id, discount id and callMe flag into one
 * EditCartProductsRequest, in that order, and returns what updateOrderProductQuantityUseCase gives
 * back.
 */
package com.privadex.daltalor.features.productdetails.presentation

import com.privadex.daltalor.features.products.domain.EditCartProductsRequest

suspend fun ProductDetailsViewModel.requestEditOrderProducts(
    orderId: String,
    quantity: Double,
    productId: Int,
    originPricesId: Int,
    productDiscountsId: Int,
    callMe: Boolean,
) =
    updateOrderProductQuantityUseCase(
        EditCartProductsRequest(orderId, quantity,productId,originPricesId,productDiscountsId,callMe)
    )
