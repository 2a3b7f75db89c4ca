/*
 * Contract that suspends while it applies the chosen OrderType.
 */
package com.privadex.daltalor.domain.interactors

import com.privadex.daltalor.domain.models.OrderType

interface ISetOrderTypeUseCase {
    suspend operator fun invoke(orderType: OrderType)
}
