/*
 * Collects the invoice response for one order. A present PDF URL goes to downloadInvoicePdf
 * together with the order number; otherwise the white loading indicator is switched off.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.OrderInvoiceResponse
import kotlinx.coroutines.flow.FlowCollector

private class DownloadInvoiceCollector(
    private val viewModel: OrderDetailsViewModel,
    private val orderNumber: String
) : FlowCollector<OrderInvoiceResponse?> {
    override suspend fun emit(
        value: OrderInvoiceResponse?
    ) {
        val invoicePdfUrl = value?.invoicePdfUrl
        if (invoicePdfUrl != null) {
            viewModel.downloadInvoicePdf(invoicePdfUrl, orderNumber)
        } else {
            // A null response and a response without a URL both end up here.
            viewModel.setIsWhiteLoading(false)
        }
    }
}
