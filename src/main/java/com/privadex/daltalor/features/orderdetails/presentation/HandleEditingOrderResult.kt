/*
 * Publishes whether an order edit succeeded, then ends the loading state.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.UpdateCartItemsResponse

internal suspend fun OrderDetailsViewModel.handleEditingOrderResult(data: UpdateCartItemsResponse) {
    // A missing `updated` flag counts as failure, so observers always receive a non-null Boolean.
    successEditingOrderObserver.value = data.updated ?: false
    setLoading(false)
}
