/*
 * Fetches an order's products by ID through the view model's repository and returns its result.
 */
package com.privadex.daltalor.features.orderdetails.presentation

internal suspend fun OrderDetailsViewModel.fetchOrderProducts(orderId: String) =
    orderDetailsRepo.showOrderProducts(orderId)
