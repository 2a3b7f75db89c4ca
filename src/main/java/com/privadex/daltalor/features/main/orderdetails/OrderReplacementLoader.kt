/*
 * Fetches an order's replacement products through the repository, showing either the white or the
 * regular loading indicator around the request and handing results to OrderReplacementCollector.
 */
package com.privadex.daltalor.features.main.orderdetails

import kotlinx.coroutines.flow.catch

internal suspend fun OrderDetailsViewModel.loadOrderReplacement(
    showWhiteLoading:
    Boolean,
    orderId: String,
) {
    if (showWhiteLoading) {
        setIsWhiteLoading(true)
    } else {
        setIsLoading(true)
    }
    // Collect suspends until the flow completes, so the indicator stays on for the whole request.
    orderDetailsRepo.getOrderReplacement(
        orderId = orderId,
    ).catch(::handleOrderReplacementError)
        .collect(OrderReplacementCollector(this))
    if (showWhiteLoading) {
        setIsWhiteLoading(false)
    } else {
        setIsLoading(false)
    }
}
