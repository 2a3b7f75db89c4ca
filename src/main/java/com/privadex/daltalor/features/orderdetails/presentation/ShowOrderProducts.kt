/*
 * Maps an order's product responses to UI models and publishes the list, its emptiness and the
 * product count.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.OrderProductsResponse
import com.privadex.daltalor.features.products.presentation.models.mapToProductUIModel

internal suspend fun OrderDetailsViewModel.showOrderProducts(data: OrderProductsResponse) {
    val products = data.productResponseList?.map { it.mapToProductUIModel() }
    // A null product list posts null, not true. `postValue` may arrive after the synchronous
    // `value` set below.
    emptyProductViewObserver.postValue(products?.isEmpty())
    // A null product list becomes an empty list. The count is published as text, so 3 becomes "3".
    showOrderProductsObserver.value = Pair(
        products ?: listOf(),
        data.productsCount.toString()
    )
}
