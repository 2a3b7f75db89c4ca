/*
 * Pairs an order type with optional on-demand store details.
 */
package com.privadex.daltalor.features.main.home.models

import com.daltalor.model.OrderType

data class OrderTypeData(
    val onDemandStoreData: OnDemandStoreData?,
    val orderType: OrderType,
)
