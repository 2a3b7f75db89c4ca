/*
 * Sends the order's edits for submission through the repository and returns its result.
 */
package com.privadex.daltalor.features.orderdetails.presentation

internal suspend fun OrderDetailsViewModel.submitEditingOrderRequest(orderId: String) = orderDetailsRepo.submitEditingOrder(orderId)
