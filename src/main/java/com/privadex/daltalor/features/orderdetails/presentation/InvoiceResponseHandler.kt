/*
 * Downloads the invoice PDF at the returned link under the order number, and loading stays on
 * until the download callback clears it.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.OrderInvoiceResponse

internal fun OrderDetailsViewModel.handleInvoiceResponse(it: OrderInvoiceResponse, orderNumber: String) {
  val url = it.invoicePdfUrl
  setLoading(true)
  pdfDownloaderService.download(url, orderNumber, DownloadInvoicePdfCallback(this))
}
