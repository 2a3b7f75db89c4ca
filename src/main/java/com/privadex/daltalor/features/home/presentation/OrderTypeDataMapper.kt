/*
 * Pairs the given order type with the on-demand store data in state, read fresh on each call.
 */
package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.domain.models.OrderType
import com.privadex.daltalor.features.home.presentation.models.OrderTypeData

internal fun HomeViewModel.orderTypeData(
    type: OrderType
) = OrderTypeData(state.onDemandStoreData, type)
