/*
 * Requests the order's minimum amount, passing a fixed second argument of 1.
 */
package com.privadex.daltalor.features.orderdetails.presentation

suspend fun OrderDetailsViewModel.fetchMinimumAmount(orderId: String) =
        getOrderMinimumAmountUseCase.invoke(orderId, 1)
