/*
 * Turns remote cancellation reasons into UI models and publishes them in their source order.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.CancellationReasonsResponse

fun OrderDetailsViewModel.showCancellationReasons(response: CancellationReasonsResponse) {
    val list = response.cancellationReasonsRemoteList.map {
        // Each reason starts unselected, and its sort, id and both reason texts pass through.
        CancellationReasonUiModel(
            sort = it.sort,
            id = it.id,
            reasonEn = it.reasonEn,
            reasonAr = it.reasonAr,
            isSelected = false
        )
    }
    cancellationReasonsListObserver.value = list
}
