/*
 * Maps each refund in a list response to a UI model, assigns the list to the view model and clears
 * loading.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.RefundRequestsListResponse
import com.privadex.daltalor.features.refundrequests.mapToRefundRequestUiModel

class RefundListHandler(
    private val model: OrderDetailsViewModel
) {
    fun handle(response: RefundRequestsListResponse) {
        // A null refundsList assigns null rather than an empty list.
        model.refundRequestsListObserver.value =
            response.refundsList?.map { it.mapToRefundRequestUiModel() }
        model.setLoading(false)
    }
}
