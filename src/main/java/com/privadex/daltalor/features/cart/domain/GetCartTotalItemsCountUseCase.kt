/*
 * Fetches the cart item count from HomeRepo, stores it in the session, and clears the cached cart
 * items when the count is zero.
 */
package com.privadex.daltalor.features.cart.domain

import com.privadex.daltalor.domain.interactors.ISaveCartTotalItemsCountUseCae
import com.privadex.daltalor.features.home.data.HomeRepo

class GetCartTotalItemsCountUseCase(
    private val homeRepo: HomeRepo,
    private val clearCartCachedItemsUseCase: IClearCartCachedItemsUseCase,
    private val saveCartTotalItemsCountUseCae: ISaveCartTotalItemsCountUseCae
) : IGetCartTotalItemsCountUseCase {
    override suspend fun invoke(): Result<Int> {
        val res = homeRepo.getTotalItemsCount()
        return if (res.isSuccess) {
            // A missing response or a null totalItem counts as 0; for example, totalItem 3 saves
            // and returns 3, while null clears the cache and saves 0.
            val totalItems = res.getOrNull()?.totalItem ?: 0
            if (totalItems == 0) {
                clearCartCachedItemsUseCase.invoke()
            }
            saveCartTotalItemsCountUseCae.invoke(totalItemsCount = totalItems)
            Result.success(totalItems)
        } else {
            Result.failure(res.exceptionOrNull() ?: Exception())
        }
    }
}
