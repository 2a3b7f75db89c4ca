/*
 * Receives the catch collector and failure cause, and takes no action on either.
 */
package com.privadex.daltalor.features.main.home

import kotlinx.coroutines.flow.FlowCollector

class DismissSurveyCatchHandler {
    suspend operator fun invoke(flowCollector: FlowCollector<*>, cause: Throwable) {

    }
}
