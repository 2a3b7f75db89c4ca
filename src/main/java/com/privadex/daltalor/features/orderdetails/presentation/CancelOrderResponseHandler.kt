/*
 * Publishes the cancelled order from a cancellation response to its observer, then turns loading
 * off.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.CancelOrderResponse

internal fun OrderDetailsViewModel.handleCancelOrderResponse(it: CancelOrderResponse) {
  cancelOrderObserver.value = it.order
  setLoading(false)
}
