/*
 * Returns the repository's order-details result for the given id unchanged.
 */
package com.privadex.daltalor.features.orderdetails.presentation

suspend fun OrderDetailsViewModel.fetchOrderDetails(orderId: String) =
        orderDetailsRepo.getOrderDetails(orderId)
