/*
 * Emits one Unit so that a downstream collector can start before any real event arrives.
 */
package com.privadex.daltalor.features.home.presentation

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.emitInitialOrderType() {
    emit(Unit) // emit immediately
}
