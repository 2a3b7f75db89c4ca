/*
 * Fetches the search history and most popular searches from the products repository.
 */
package com.privadex.daltalor.features.productsearch

class GetSearchInfoAction(
    private val model: ProductsSearchViewModel
) {
    suspend operator fun invoke() = model.run {
        productsRepo.getSearchInfoHistory()
    }
}
