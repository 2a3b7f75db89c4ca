/*
 * Pairs an OrderType with nullable OnDemandStoreData as one value.
 */
package com.privadex.daltalor.features.home.presentation.models

import com.privadex.daltalor.domain.models.OrderType

data class OrderTypeData(
    val onDemandStoreData: OnDemandStoreData?,
    val orderType: OrderType
)
