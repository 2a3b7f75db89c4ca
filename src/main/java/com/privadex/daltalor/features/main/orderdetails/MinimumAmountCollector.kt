/*
 * Publishes each minimum-amount response to the view model as a (canOrder, limitMinimumAmount)
 * pair.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.CartGetMinAmountResponseRemote
import kotlinx.coroutines.flow.FlowCollector

internal class MinimumAmountCollector<T>(private val viewModel: OrderDetailsViewModel) : FlowCollector<T> {
    /**
     * Null values are skipped, so the observer keeps its last pair.
     */
    override suspend fun emit(value: T) {
        (value as CartGetMinAmountResponseRemote?)?.let { response ->
            viewModel.canOrderObserver.value = (response.canOrder to response.limitMinimumAmount)
        }
    }
}
