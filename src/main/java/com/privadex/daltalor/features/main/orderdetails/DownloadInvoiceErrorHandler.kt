/*
 * On a failed invoice request, invoke ignores both arguments and only switches the white loading
 * indicator off, with no error message.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.OrderInvoiceResponse
import kotlinx.coroutines.flow.FlowCollector

private class DownloadInvoiceErrorHandler(private val viewModel: OrderDetailsViewModel) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<OrderInvoiceResponse?>,
        throwable: Throwable
    ) {
        viewModel.setIsWhiteLoading(false)
    }
}
