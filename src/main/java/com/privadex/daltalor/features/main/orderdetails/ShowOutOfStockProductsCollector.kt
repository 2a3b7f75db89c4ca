/*
 * Maps an order-products response to product UI models and sets them as the view model's
 * out-of-stock list.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.OrderProductsRemoteResponse
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductUIModel
import kotlinx.coroutines.flow.FlowCollector

internal class ShowOutOfStockProductsCollector<T>(private val viewModel: OrderDetailsViewModel) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = value as OrderProductsRemoteResponse?
        val list = response?.productResponseRemoteList?.map {
            it.mapToProductUIModel()
        }

        // A null response or product list becomes an empty list, so this observer is never set to
        // null.
        viewModel.listOutOfStockProductsObserver.value = list ?: listOf()
    }
}
