/*
 * Logs a failed view event send and swallows it, emitting nothing to the collector.
 */
package com.privadex.daltalor.features.main.home

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class HomeViewModelSendViewEventErrorHandler {

    suspend fun handle(collector: FlowCollector<Any>, e: Throwable) {
        Timber.e("home_api==send$e")
    }

}
