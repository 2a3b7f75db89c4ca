/*
 * Composable that shows the order type section for an on-demand store, reading the current
 * OrderType from orderTypeData and the sla, from and to values from data, and passing any selected
 * type back through homeViewModel.setOrderType.
 */
package com.privadex.daltalor.features.main.home

import androidx.compose.runtime.Composable
import com.privadex.daltalor.features.main.home.composables.OrderTypeSection
import com.privadex.daltalor.features.main.home.models.OnDemandStoreData
import com.privadex.daltalor.features.main.home.models.OrderTypeData
import com.daltalor.model.OrderType

@Composable
internal fun HomeFragmentOnDemandStoreContent(
  orderTypeData: OrderTypeData,
  data: OnDemandStoreData,
  fragment: HomeFragment,
) {
  val orderType: OrderType = orderTypeData.orderType
  OrderTypeSection(
    orderType,
    { type: OrderType -> fragment.homeViewModel.setOrderType(type) },
    data.sla,
    data.from,
    data.to
  )
}
