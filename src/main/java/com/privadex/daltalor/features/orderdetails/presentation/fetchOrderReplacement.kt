/*
 * Returns the repository's order-replacement result for the given id unchanged.
 */
package com.privadex.daltalor.features.orderdetails.presentation

suspend fun OrderDetailsViewModel.fetchOrderReplacement(orderId: String) =
        orderDetailsRepo.getOrderReplacement(orderId)
