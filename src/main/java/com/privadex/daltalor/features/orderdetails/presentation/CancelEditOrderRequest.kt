/*
 * Passes an order's cancel-edit request straight to the repository and returns its Result
 * unchanged.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.UpdateOrderResponse

internal suspend fun OrderDetailsViewModel.cancelEditOrderRequest(orderId: String): Result<UpdateOrderResponse> = orderDetailsRepo.cancelEditOrder(orderId)
