/*
 * Maps the raw order type held by the session service back to an OrderType each time the session
 * flow emits.
 */
package com.daltalor.domain.usecases.order_type

import com.daltalor.model.OrderType
import com.daltalor.preferences.session.ISessionService

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetOrderTypeUseCase(
    private val sessionService: ISessionService,
) : IGetOrderTypeUseCase {
    // A missing or unknown stored value falls back to SCHEDULED.
    override fun invoke(): Flow<OrderType> =
        sessionService.getOrderType().map {
            // The first constant whose rawValue equals the stored value is used, so two constants
            // sharing a rawValue would resolve to whichever is declared first.
            it?.let { raw -> OrderType.values().firstOrNull { it.rawValue == raw } } ?: OrderType.SCHEDULED
        }
}
