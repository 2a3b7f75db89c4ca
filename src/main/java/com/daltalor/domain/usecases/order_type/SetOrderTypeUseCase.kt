/*
 * Saves the chosen order type in the session service as its raw value, the same form that
 * GetOrderTypeUseCase matches back to an OrderType.
 */
package com.daltalor.domain.usecases.order_type

import com.daltalor.model.OrderType
import com.daltalor.preferences.session.ISessionService

class SetOrderTypeUseCase(
    private val sessionService: ISessionService,
) : ISetOrderTypeUseCase {
    override suspend fun invoke(type: OrderType) {
        sessionService.setOrderType(type.rawValue)
    }
}
