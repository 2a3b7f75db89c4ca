/*
 * Clears the stored search history through the view model's products repository.
 */
package com.privadex.daltalor.features.productsearch

internal class ClearSearchHistoryAction(
    private val model: ProductsSearchViewModel,
) {
    suspend operator fun invoke() = model.productsRepo.clearSearchHistory()
}
