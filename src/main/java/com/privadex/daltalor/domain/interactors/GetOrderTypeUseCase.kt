package com.privadex.daltalor.domain.interactors

import com.privadex.daltalor.domain.models.OrderType
import com.daltalor.preferences.session.SessionService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reads the stored raw value on every emission and maps it to the first OrderType with that
 * rawValue.
 */
class GetOrderTypeUseCase(
    private val sessionService: SessionService
) : IGetOrderTypeUseCase {

    override fun invoke(): Flow<OrderType> = sessionService.orderType.map { rawValue ->
        // Default to ON_DEMAND if raw value is null or doesn't match any type
        rawValue?.let { raw ->
            OrderType.values().firstOrNull { it.rawValue == raw }
        } ?: OrderType.ON_DEMAND
    }
}
