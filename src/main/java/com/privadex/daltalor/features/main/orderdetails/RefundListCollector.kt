/*
 * Maps every refund in each emitted list response to a UI model and sets the resulting list on the
 * view model's refund requests observer.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.RefundRequestsListResponseRemote
import com.privadex.daltalor.features.main.refundrequests.mapToRefundRequestUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class RefundListCollector(private val viewModel: OrderDetailsViewModel) :
    FlowCollector<RefundRequestsListResponseRemote?> {
    override suspend fun emit(value: RefundRequestsListResponseRemote?) {
        // A null response or null refund list posts null, while an empty list posts an empty list.
        viewModel.refundRequestsListObserver.value =
            value?.refundsList?.map { it.mapToRefundRequestUiModel() }
    }
}
