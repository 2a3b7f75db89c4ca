/*
 * Maps a refund response to its UI model and assigns it to the view model's refund details
 * observer.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.RefundRequestRemote
import com.privadex.daltalor.features.refundrequests.mapToRefundRequestUiModel

class RefundDetailsHandler(
    private val model: OrderDetailsViewModel
) {
    fun handle(response: RefundRequestRemote) {
        model.refundDetailsObserver.value =
            response.mapToRefundRequestUiModel()
    }
}
