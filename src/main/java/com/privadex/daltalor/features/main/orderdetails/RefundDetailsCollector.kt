/*
 * Publishes each refund request response, mapped to its UI model, on the view model's refund
 * details observer.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.RefundRequestRemote
import com.privadex.daltalor.features.main.refundrequests.mapToRefundRequestUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class RefundDetailsCollector(private val viewModel: OrderDetailsViewModel) :
    FlowCollector<RefundRequestRemote?> {
    override suspend fun emit(value: RefundRequestRemote?) {
        // A null response sets the observer to null.
        viewModel.refundDetailsObserver.value = value?.mapToRefundRequestUiModel()
    }
}
