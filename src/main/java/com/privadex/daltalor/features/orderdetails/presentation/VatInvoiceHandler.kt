/*
 * Maps the order inside a VAT invoice response to an order UI model, assigns it as order details
 * and clears loading.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.OrderDetailsResponse
import com.privadex.daltalor.features.orderslist.presentation.models.mapToOrdersUiModel

class VatInvoiceHandler(
    private val model: OrderDetailsViewModel
) {
    fun handle(response: OrderDetailsResponse) {
        // A null orderResponse assigns null here.
        model.orderDetailsObserver.value =
            response.orderResponse?.mapToOrdersUiModel()
        model.setLoading(false)
    }
}
