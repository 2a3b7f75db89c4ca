/*
 * Passes the chosen order type to the set order type use case and returns nothing.
 */
package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.domain.models.OrderType

internal suspend fun HomeViewModel.setOrderType(orderType: OrderType) {
    setOrderTypeUseCase(orderType)
}
