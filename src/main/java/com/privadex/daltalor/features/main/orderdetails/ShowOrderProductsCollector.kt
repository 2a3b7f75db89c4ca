/*
 * Maps an order-products response to product UI models, posts whether the list is empty, then sets
 * the list paired with the product count as text on the view model.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.OrderProductsRemoteResponse
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductUIModel
import kotlinx.coroutines.flow.FlowCollector

internal class ShowOrderProductsCollector<T>(private val viewModel: OrderDetailsViewModel) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = value as OrderProductsRemoteResponse?
        val list = response?.productResponseRemoteList?.map {
            it.mapToProductUIModel()
        }
        viewModel.emptyProductViewObserver.postValue(list?.isEmpty())
        // A null response gives an empty list and the text "null", since toString runs on a
        // nullable count.
        viewModel.showOrderProductsObserver.value =
            Pair(list ?: listOf(), response?.productsCount.toString())
    }
}
