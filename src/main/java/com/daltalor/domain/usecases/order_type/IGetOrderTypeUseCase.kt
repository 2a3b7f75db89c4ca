/*
 * Contract for reading the current order type as a stream of OrderType values.
 */
package com.daltalor.domain.usecases.order_type

import com.daltalor.model.OrderType

import kotlinx.coroutines.flow.Flow

interface IGetOrderTypeUseCase {
    operator fun invoke(): Flow<OrderType>
}
