/*
 * Maps each replacement response's items to product UI models and posts them, paired with the
 * remaining time, to the view model's replacement observer.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.OrderReplacementRemoteResponse
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductUIModel
import kotlinx.coroutines.flow.FlowCollector

internal class OrderReplacementCollector(private val viewModel: OrderDetailsViewModel) :
    FlowCollector<OrderReplacementRemoteResponse?> {
    override suspend fun emit(value: OrderReplacementRemoteResponse?) {
        val list = value?.items?.map { it.mapToProductUIModel() }

        // A null response, null item list or empty list leaves the observer's previous value
        // untouched; a missing remaining time becomes 0.
        if (!list.isNullOrEmpty()) {
            viewModel.orderReplacementResponseObserver.value =
                Pair(list, value?.remainingTime ?: 0L)
        }
    }
}
