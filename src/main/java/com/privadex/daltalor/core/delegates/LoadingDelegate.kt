/*
 * Contract for exposing a loading flag as a one-shot event.
 */
package com.privadex.daltalor.core.delegates

import com.privadex.daltalor.utils.SingleLiveEvent

interface LoadingDelegate {
    val loading: SingleLiveEvent<Boolean>
    fun setLoading(value: Boolean)
    fun setLoadingAsync()
}
