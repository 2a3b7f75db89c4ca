/*
 * Returns the session's cached cart count Flow directly, with no network call; the Flow and its
 * values may be null.
 */
package com.privadex.daltalor.features.cart.domain

import com.daltalor.preferences.session.SessionService
import kotlinx.coroutines.flow.Flow

class GetCartCachedItemsCountUseCase(
    private val sessionService: SessionService
) : IGetCartCachedItemsCountUseCase {
    override fun invoke(): Flow<Int?>? {
        return sessionService.cartTotalItemsCount
    }
}
