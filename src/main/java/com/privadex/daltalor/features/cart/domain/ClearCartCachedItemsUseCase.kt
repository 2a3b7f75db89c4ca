/*
 * Wipes the locally cached cart by blanking the stored cart items string and resetting the saved
 * total item count to zero.
 */
package com.privadex.daltalor.features.cart.domain

import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.domain.interactors.ISaveCartTotalItemsCountUseCae

class ClearCartCachedItemsUseCase(
    private val sharedPreference: SharedPreference,
    private val saveCartTotalItemsCountUseCae: ISaveCartTotalItemsCountUseCae
) : IClearCartCachedItemsUseCase {
    override suspend fun invoke() {
        // Overwrites the key rather than removing it.
        sharedPreference.saveString("cart_items", "")
        saveCartTotalItemsCountUseCae.invoke(totalItemsCount = 0)
    }
}
