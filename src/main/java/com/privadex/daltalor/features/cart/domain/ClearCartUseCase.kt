/*
 * Clears the server cart and, only on success, the local cache; the server's Result is returned
 * unchanged either way.
 */
package com.privadex.daltalor.features.cart.domain

class ClearCartUseCase(
    private val cartRepo: CartRepo,
    private val clearCartCachedItemsUseCase: IClearCartCachedItemsUseCase
) : IClearCartUseCase {
    override suspend fun invoke(): Result<Any> {
        return cartRepo.clearCartItems().onSuccess {
            clearCartCachedItemsUseCase.invoke()
        }
    }
}
