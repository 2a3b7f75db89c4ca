/*
 * Publishes order type data, rebuilt whenever the address, on-demand store data or order type
 * changes.
 */
package com.privadex.daltalor.features.main.home

import com.privadex.daltalor.features.main.home.models.OrderTypeData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

internal class HomeViewModelInitOrderTypeData(private val model: HomeViewModel) {

    suspend operator fun invoke() {
        // onStart emits Unit so combine, which waits for a value from each source, can fire before
        // any address update.
        combine(
            model.addressUpdated.onStart { emit(Unit) },
            model.onDemandStoreData,
            model.getOrderTypeUseCase()
        ) { addressUpdated, data, orderType ->
            OrderTypeData(data, orderType)
        }
            .flowOn(Dispatchers.IO)
            .collectLatest {
                model._orderTypeDataObserver.value = it
            }
    }

}
