package com.privadex.daltalor.core.arch

import android.net.Uri
import com.daltalor.download_file.downlaod_service.DownloaderServiceCallback
import com.daltalor.download_file.util.CompleteType

/**
 * Adapts [DownloaderServiceCallback] to a `(CompleteType, Uri?, Exception?) -> Unit`
 * completion callback; only the completion type is forwarded.
 */
class DownloadCompleteLambda(private val callback: DownloaderServiceCallback) : (CompleteType, Uri?, Exception?) -> Unit {
    /**
     * The Uri and exception are dropped; the wrapped callback only learns the completion type.
     */
    override fun invoke(type: CompleteType, uri: Uri?, e: Exception?) {
        callback.onComplete(type)
    }
}
