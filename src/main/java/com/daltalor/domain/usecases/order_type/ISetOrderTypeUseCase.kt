/*
 * Contract for storing an order type; it suspends, so callers need a coroutine.
 */
package com.daltalor.domain.usecases.order_type

import com.daltalor.model.OrderType

interface ISetOrderTypeUseCase {
    suspend operator fun invoke(type: OrderType)
}
