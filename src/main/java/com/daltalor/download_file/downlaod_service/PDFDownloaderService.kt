/*
 * Queues a PDF download with the system DownloadManager into the public Downloads folder, after
 * choosing a file name that no existing file there uses, and then polls its progress. After
 * enqueueing, it loads the shared ProgressRunnable with the manager, download id and handler,
 * wraps the caller's callback as the completion hook, and starts polling at once. The runnable's
 * stop hook clears all of that wiring and removes any pending repost from the handler.
 */
package com.daltalor.download_file.downlaod_service

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler

import com.privadex.daltalor.core.arch.DownloadCompleteLambda
import com.privadex.daltalor.features.orderdetails.presentation.DownloadInvoicePdfCallback
import com.daltalor.download_file.util.ProgressRunnable

import java.io.File

class PDFDownloaderService(
    private val context: Context
) : IPDFDownloaderService {


    /**
     * Created on first use, so the system service is looked up only when download first runs.
     */
    private val downloadManager: DownloadManager by lazy {
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }
    private val handler = Handler()
    /**
     * One runnable is shared by every call to download, so each new call overwrites its id and
     * hooks.
     */
    private val runnable = ProgressRunnable()

    override fun download(
        url: String,
        fileName: String,
        callback: DownloadInvoicePdfCallback
    ) {

        val uris = Uri.parse(url)
        val request = DownloadManager.Request(uris)
        request.setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
        )
        request.setAllowedOverRoaming(false)


        val path = "/Daltalor/"
        val extension = ".pdf"

        // Ensure unique names
        var index: Int = 0
        var logFile = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "$fileName.pdf"
        )
        var newName = fileName
        // Tries name, name(1), name(2) and so on until no file exists; for example, with
        // report.pdf and report(1).pdf present, newName becomes report(2).
        while (logFile.exists()) {
            index++
            newName = "$fileName($index)"
            logFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "$newName$extension"
            )
        }

        // Caps the base name at 100 characters before the .pdf suffix is added.
        if (newName.length > 100) {
            newName = newName.substring(0, 100)
        }

        request.setTitle("$newName.pdf")
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$newName.pdf")
        request.setMimeType("application/pdf")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        val downloadId = downloadManager.enqueue(request)

        runnable.downloadManager = downloadManager
        runnable.id = downloadId
        runnable.handler = handler
        runnable.onStopLooper = {
            runnable.downloadManager = null
            runnable.id = -1
            runnable.handler = null
            runnable.onComplete = null
            runnable.onProgress = null
            runnable.onStopLooper = null
            handler.removeCallbacks(runnable)
        }
        runnable.onComplete = DownloadCompleteLambda(callback)
        // The first poll runs synchronously here; later polls come from handler.postDelayed inside
        // run.
        runnable.run()
    }

}
