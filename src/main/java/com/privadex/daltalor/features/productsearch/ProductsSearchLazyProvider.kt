/*
 * Builds the search results fragment's products adapter, wiring each item callback to the
 * fragment's navigation, view model and helpers. Cart controls depend on the fragment's order id.
 * Price-alert taps route to the same login destination whatever the login state, differing only in
 * whether a country id is passed.
 */
package com.privadex.daltalor.features.productsearch

import androidx.navigation.fragment.findNavController
import com.privadex.daltalor.features.products.presentation.adapters.ProductsAdapter

internal class ProductsSearchLazyProvider(
    private val fragment: ProductSearchResultsFragment,
) {
    /**
     * Each call creates a new adapter.
     */
    operator fun invoke(): ProductsAdapter {
        with(fragment) {
            // The cart is available only when the navigation args carry a non-empty order id.
            // Search focus is cleared before any price-alert navigation, and on item click the
            // view event is logged before the favourite listener is attached.
            return ProductsAdapter(
                isCartAvailable = args.orderId.isNotEmpty(),
                scalesGroups = viewModel.productsRepo.getScalesGroups(),
                onOpenProductDetails = {
                    findNavController().safeNavigate(
                        ProductSearchResultsFragmentDirections.actionProductsSearchResultsFragmentToProductSearchFragment(
                            it,
                        ),
                    )
                },
                onPriceAlertSelected = { productId, countryId ->
                    clearFocusAndSearchView()
                    if (viewModel.isUserNotLoggedIn()) {
                        // For a default-country search the country id keeps its default value;
                        // otherwise the tapped item's country id is passed.
                        val action = if (isDefaultCountrySearch) {
                            ProductSearchResultsFragmentDirections.actionProductsSearchResultsDestinationToPriceAlertsLoginFragmentDestination(
                                productId,
                            )
                        } else {
                            ProductSearchResultsFragmentDirections.actionProductsSearchResultsDestinationToPriceAlertsLoginFragmentDestination(
                                productId,
                                countryId = countryId,
                            )
                        }
                        findNavController().safeNavigate(
                            action,
                        )
                    } else {
                        // Logged-in users get the same destination and country handling as
                        // logged-out ones.
                        val action = if (isDefaultCountrySearch) {
                            ProductSearchResultsFragmentDirections.actionProductsSearchResultsDestinationToPriceAlertsLoginFragmentDestination(
                                productId,
                            )
                        } else {
                            ProductSearchResultsFragmentDirections.actionProductsSearchResultsDestinationToPriceAlertsLoginFragmentDestination(
                                productId,
                                countryId = countryId,
                            )
                        }
                        findNavController().safeNavigate(
                            action,
                        )
                    }
                },
                onAddToCartSelected = { model, quantity, productPointerId ->
                    handleAddToCart(model, quantity, productPointerId)
                },
                onItemClick = { clickedView, index, itemModel ->
                    addProductViewAllClickEvent(itemModel)
                    setFavouriteProductClickListener(clickedView, index, itemModel)
                },
            )
        }
    }
}
