/*
 * Backs the loading contract with a SingleLiveEvent, whose direct setter needs the main thread.
 */
package com.privadex.daltalor.core.delegates

import com.privadex.daltalor.utils.SingleLiveEvent

class LoadingHandler : LoadingDelegate {
    override val loading = SingleLiveEvent<Boolean>()
    override fun setLoading(value: Boolean) {
        loading.value = value
    }

    /**
     * Posts from any thread, and only ever clears the flag.
     */
    override fun setLoadingAsync() {
        loading.postValue(false)
    }
}
