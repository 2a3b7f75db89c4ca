/*
 * Stores the chosen OrderType in SessionService as its rawValue. GetOrderTypeUseCase maps that
 * form back to an OrderType when reading.
 */
package com.privadex.daltalor.domain.interactors

import com.privadex.daltalor.domain.models.OrderType
import com.daltalor.preferences.session.SessionService

class SetOrderTypeUseCase(
    private val sessionService: SessionService
) : ISetOrderTypeUseCase {

    override suspend fun invoke(orderType: OrderType) {
        sessionService.setOrderType(orderType.rawValue)
    }
}
