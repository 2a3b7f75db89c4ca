/*
 * Loads an order's details and its paged products from orderDetailsRepo, passes results to
 * collectors and drops errors, and sets loading flags around each request.
 */
package com.privadex.daltalor.features.main.orderdetails

import kotlinx.coroutines.flow.catch

suspend fun OrderDetailsViewModel.loadOrderDetails(
    orderId: String,
    showWhiteLoading: Boolean,
) {
    // Picks the white loader or the regular one, and the same one is cleared below.
    if (showWhiteLoading) {
        setIsWhiteLoading(true)
    } else {
        setIsLoading(true)
    }

    orderDetailsRepo
        .getOrderDetails(
            orderId = orderId,
        )
        .catch { OrderDetailsErrorHandler().handle(it) }
        .collect(OrderDetailsCollector(this))

    if (showWhiteLoading) {
        setIsWhiteLoading(false)
    } else {
        setIsLoading(false)
    }
}

suspend fun OrderDetailsViewModel.loadOrderProducts(
    orderId: String,
    resetPageNumber: Boolean,
) {
    // A reset restarts paging at 1 and shows the loader, while later pages load without it.
    if (resetPageNumber) {
        pageNumber = 1
        setIsLoading(true)
    }

    orderDetailsRepo
        .getOrderProducts(
            orderId = orderId,
            pageNumber = pageNumber,
        )
        .catch { OrderProductsErrorHandler().handle(it) }
        .collect(OrderProductsCollector(this, resetPageNumber))

    setIsLoading(false)
}
