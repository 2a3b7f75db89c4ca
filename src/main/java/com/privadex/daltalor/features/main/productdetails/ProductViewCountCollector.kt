package com.privadex.daltalor.features.main.productdetails

import kotlinx.coroutines.flow.FlowCollector

/**
 * It keeps no state, so one shared instance serves every caller.
 */
object ProductViewCountCollector : FlowCollector<Any?> {
    // The view count response is not used.
    override suspend fun emit(value: Any?) {
    }

}
