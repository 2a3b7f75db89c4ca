/*
 * Clears the view model's loading state when an invoice PDF download completes, whatever the
 * completion type reports.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.daltalor.download_file.downlaod_service.DownloaderServiceCallback
import com.daltalor.download_file.util.CompleteType

public class DownloadInvoicePdfCallback(
  private val model: OrderDetailsViewModel,
) : DownloaderServiceCallback {
  override fun onComplete(completeType: CompleteType) {
    model.setLoading(false)
  }
}
