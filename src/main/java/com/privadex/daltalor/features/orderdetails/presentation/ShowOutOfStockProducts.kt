/*
 * Maps out-of-stock product responses to UI models, publishes them, then ends the loading state.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.OrderProductsResponse
import com.privadex.daltalor.features.products.presentation.models.mapToProductUIModel

internal suspend fun OrderDetailsViewModel.showOutOfStockProducts(data: OrderProductsResponse) {
    // A null response list is published as an empty list, so observers never receive null.
    listOutOfStockProductsObserver.value =
        data.productResponseList?.map { it.mapToProductUIModel() }
            ?: listOf()
    setLoading(false)
}
