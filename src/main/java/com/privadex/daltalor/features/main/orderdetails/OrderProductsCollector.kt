/*
 * Maps each page of order items to product UI models and advances the page counter, then either
 * replaces the totals and the list on a reset or appends the products.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.CartResponseRemote
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductUIModel
import kotlinx.coroutines.flow.FlowCollector

internal class OrderProductsCollector<T>(private val viewModel: OrderDetailsViewModel, private val resetPageNumber: Boolean) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as CartResponseRemote?).also { response ->
            val orderProducts = response?.itemsList?.map { it.mapToProductUIModel() }
            // Advanced on every emission, even a null one, so the next loadOrderProducts call
            // requests the following page.
            viewModel.pageNumber++
            if (resetPageNumber) {
                // Null fields fall back to empty strings and an empty list.
                viewModel.totalPriceObserver.value = response?.price ?: ""
                viewModel.totalItemsObserver.value = response?.orderItem ?: ""
                viewModel.orderProductsObserver.value = orderProducts ?: listOf()
            } else {
                viewModel.addNewProducts(orderProducts ?: listOf())
            }
        }
    }
}
