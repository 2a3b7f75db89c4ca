/*
 * Contract for refreshing the cart item count, returning it as a Result.
 */
package com.privadex.daltalor.features.cart.domain

interface IGetCartTotalItemsCountUseCase {
    suspend operator fun invoke(): Result<Int>
}
