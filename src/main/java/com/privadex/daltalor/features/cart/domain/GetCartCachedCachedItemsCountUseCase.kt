/*
 * Supplies the cart item count by returning the session service's flow unchanged; the flow and its
 * values may both be null.
 */
package com.privadex.daltalor.features.cart.domain

import com.daltalor.preferences.session.SessionService
import kotlinx.coroutines.flow.Flow

class GetCartCachedCachedItemsCountUseCase(
    private val sessionService: SessionService
) : IGetCartCachedItemsCountUseCase {
    override fun invoke(): Flow<Int?>? {
        return sessionService.cartTotalItemsCount
    }
}
