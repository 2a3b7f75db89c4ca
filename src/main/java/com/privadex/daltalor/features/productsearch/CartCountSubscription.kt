/*
 * Suspends while collecting the repository's cart count flow, with CartCountCollector pushing each
 * count into view model state.
 */
package com.privadex.daltalor.features.productsearch

internal class CartCountSubscription(
    private val viewModel: ProductsSearchViewModel,
) {
    suspend operator fun invoke() {
        viewModel.cartRepo.getCartTotalItemsCount().collect(CartCountCollector(viewModel))
    }
}
