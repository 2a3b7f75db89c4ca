/*
 * Declares the contract for downloading a URL under a file name and reporting back through a
 * callback.
 */
package com.daltalor.download_file.downlaod_service

import com.privadex.daltalor.features.orderdetails.presentation.DownloadInvoicePdfCallback

interface IPDFDownloaderService {
    fun download(
        url: String,
        fileName: String,
        callback: DownloadInvoicePdfCallback
    )
}
