/*
 * Keeps the state's order type data current as addresses and order types change, rebuilding it on
 * every change.
 */
package com.privadex.daltalor.features.home.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

internal suspend fun HomeViewModel.collectOrderTypeData() {
    // The Unit from onStart lets combine fire on the first order type without waiting for an
    // address update, flowOn runs upstream work on IO, and collectLatest cancels an unfinished
    // apply when newer data comes.
    addressUpdated
        .onStart { emitInitialOrderType() }
        .combine(getOrderTypeUseCase()) { _, type -> orderTypeData(type) }
        .flowOn(Dispatchers.IO)
        .collectLatest { applyOrderTypeData(it) }
}
