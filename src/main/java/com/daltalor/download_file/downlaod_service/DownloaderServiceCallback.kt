/*
 * Defines a one-method callback interface that receives a CompleteType result.
 */
package com.daltalor.download_file.downlaod_service

import com.daltalor.download_file.util.CompleteType

interface DownloaderServiceCallback {
    fun onComplete(type: CompleteType)
}
