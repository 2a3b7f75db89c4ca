/*
 * Sets the order type to SCHEDULED only when the store is not on demand.
 */
package com.privadex.daltalor.features.main.home

import com.daltalor.model.OrderType

private suspend fun HomeViewModel.setScheduledOrderTypeIfNotOnDemand(isStoreOnDemand: Boolean) {
    if (!isStoreOnDemand) {
        setOrderTypeUseCase.invoke(OrderType.SCHEDULED)
    }
}
