/*
 * Collects click event results and discards them, so sending the event is fire-and-forget.
 */
package com.privadex.daltalor.features.main.home

import kotlinx.coroutines.flow.FlowCollector

internal object HomeViewModelSendClickEventCollector : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        //just ignore click event
    }

}
