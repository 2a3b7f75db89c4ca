/*
 * Stores new order type data in state, and copy keeps every other field as it was.
 */
package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.features.home.presentation.models.OrderTypeData

internal suspend fun HomeViewModel.applyOrderTypeData(data: OrderTypeData) {
    updateState { copy(orderTypeData = data) }
}
