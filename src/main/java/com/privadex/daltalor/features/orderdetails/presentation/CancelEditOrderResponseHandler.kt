/*
 * Publishes the cancel-edit response message to its observer, then clears the view model's loading
 * state.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.UpdateOrderResponse

internal fun OrderDetailsViewModel.handleCancelEditOrderResponse(it: UpdateOrderResponse) {
  canCancelOrderObserver.value = it.message
  setLoading(false)
}
