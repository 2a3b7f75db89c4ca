/*
 * Requests the minimum order amount for the given order type, passing the type's raw value to the
 * use case.
 */
package com.privadex.daltalor.features.cart.presentation

import com.privadex.daltalor.domain.models.OrderType

suspend fun CartViewModel.`getMinimumAmountResult`(orderType: OrderType) =
    getOrderMinimumAmountUseCase.invoke(
      "",
      orderType.rawValue,
    )
