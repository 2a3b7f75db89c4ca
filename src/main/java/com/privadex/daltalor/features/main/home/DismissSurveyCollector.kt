/*
 * Flow collector that accepts each value and does nothing with it.
 */
package com.privadex.daltalor.features.main.home

import kotlinx.coroutines.flow.FlowCollector

object DismissSurveyCollector : FlowCollector<Any>{

    override suspend fun emit(value: Any) {

    }
}
