/*
 * Sends an order cancellation, with its reason id and note, to the repository and returns its
 * Result unchanged.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.CancelOrderResponse

internal suspend fun OrderDetailsViewModel.cancelOrderRequest(
  orderId: String,
  reasonId: String,
  note: String,
): Result<CancelOrderResponse> = orderDetailsRepo.cancelOrder(orderId, reasonId, note)
