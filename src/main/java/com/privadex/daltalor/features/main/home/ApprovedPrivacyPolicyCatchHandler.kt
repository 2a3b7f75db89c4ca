/*
 * Takes the flow collector and the failure cause from a flow catch and does nothing with either.
 */
package com.privadex.daltalor.features.main.home

import kotlinx.coroutines.flow.FlowCollector

class ApprovedPrivacyPolicyCatchHandler {
    suspend operator fun invoke(flowCollector: FlowCollector<Any>, cause: Throwable) {

    }
}
