/*
 * Polls DownloadManager for one download id and turns its row into a percentage for onProgress or
 * a result for onComplete. Each run queries once and then reposts itself after 500 ms through the
 * handler. On success or failure it fires onStopLooper, which the owner uses to clear these fields
 * and remove pending callbacks.
 */
package com.daltalor.download_file.util

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.database.Cursor
import android.net.Uri
import android.os.Handler

class ProgressRunnable : Runnable {
    var handler: Handler? = null

    var downloadManager: DownloadManager? = null

    /**
     * -1 marks no tracked download, both initially and after the owner's stop hook.
     */
    var id: Long = -1

    var onProgress: ((progress: Int) -> Unit)? = null

    var onComplete: ((completeType: CompleteType, downloadedFilePath: Uri?, exception: Exception?) -> Unit)? =
            null

    var onStopLooper: (() -> Unit)? = null

    companion object {
        private const val DELAY = 500L
    }

    @SuppressLint("Range")
    fun parseProgressQuery() {
        val query = DownloadManager.Query().setFilterById(id)
        // Ends this poll early when no manager is set or when the id has no matching row.
        val cursor: Cursor = downloadManager?.query(query) ?: return
        if (!cursor.moveToFirst()) {
            cursor.close()
            return
        }

        val totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
        val bytesDownloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))

        // Integer percentage; for example, 512 of 2048 bytes gives 25, and a total of zero or less
        // gives 0.
        val progress = if (totalBytes > 0L) ((bytesDownloaded * 100L) / totalBytes).toInt() else 0

        when (status) {
            DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_PENDING -> {
                onProgress?.invoke(progress)
            }
            DownloadManager.STATUS_SUCCESSFUL -> {
                val uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                onComplete?.invoke(CompleteType.COMPLETED, Uri.parse(uri),null)
                onStopLooper?.invoke()
            }
            DownloadManager.STATUS_FAILED -> {
                onComplete?.invoke(CompleteType.ERROR, null,null)
                onStopLooper?.invoke()
            }
        }
        cursor.close()
    }

    override fun run() {
        try {
            parseProgressQuery()
        } finally {
            // Runs even if the query throws; once onStopLooper has nulled handler, this does
            // nothing, which ends polling.
            handler?.postDelayed(this, DELAY)
        }
    }
}
