/*
 * Asks CartRepo for the minimum amount of an order at a store, suspending while it waits.
 */
package com.privadex.daltalor.domain.interactors

import com.privadex.daltalor.features.cart.domain.CartRepo

class GetOrderMinimumAmountUseCase(private val cartRepo: CartRepo) {
    suspend operator fun invoke(orderId: String, storeId: Int) =
        cartRepo.getMinimumAmount(orderId, storeId)
}
