/*
 * Reads order status through the same repository order-details call as fetchOrderDetails.
 */
package com.privadex.daltalor.features.orderdetails.presentation

suspend fun OrderDetailsViewModel.fetchOrderStatus(orderId: String) =
        orderDetailsRepo.getOrderDetails(orderId)
