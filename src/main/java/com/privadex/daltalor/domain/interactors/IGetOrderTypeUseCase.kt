/*
 * Contract that exposes the order type as a Flow of OrderType values.
 */
package com.privadex.daltalor.domain.interactors

import com.privadex.daltalor.domain.models.OrderType
import kotlinx.coroutines.flow.Flow

interface IGetOrderTypeUseCase {
    operator fun invoke(): Flow<OrderType>
}
