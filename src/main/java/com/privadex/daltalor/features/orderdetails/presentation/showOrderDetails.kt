/*
 * Publishes the mapped order from a details response and ends loading.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.OrderDetailsResponse
import com.privadex.daltalor.features.orderslist.presentation.models.mapToOrdersUiModel

fun OrderDetailsViewModel.showOrderDetails(it: OrderDetailsResponse) {
        // A null orderResponse publishes null instead of skipping the update.
        orderDetailsObserver.value = it.orderResponse?.mapToOrdersUiModel()
        setLoading(false)
    }
