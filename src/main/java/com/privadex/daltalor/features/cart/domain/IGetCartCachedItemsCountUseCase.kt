/*
 * Contract for observing the cached cart count; it is not a suspend call.
 */
package com.privadex.daltalor.features.cart.domain

import kotlinx.coroutines.flow.Flow

interface IGetCartCachedItemsCountUseCase {
    fun invoke(): Flow<Int?>?
}
