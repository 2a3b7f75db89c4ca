/*
 * Starts a search page fetch after setting the view model's on-demand flag. With an order id, it
 * uses the given flag and fetches once. Without one, it follows the order type stream and fetches
 * again through the order-type action each time the type changes.
 */
package com.privadex.daltalor.features.productsearch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

class GetAlgoliaProductsResultsAction(
    private val orderId: String,
    private val model: ProductsSearchViewModel,
    private val forceOnDemand: Boolean,
    private val query: String,
    private val showFullLoading: Boolean,
    private val idsList: Array<String>,
    private val hasDiscount: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when {
            // Any non-empty id takes this branch, and the flag is assigned before the fetch
            // starts.
            orderId.isNotEmpty() -> {
                model.isOnDemand = forceOnDemand
                model.getAlgoliaProductsResultsNextPage(
                    query,
                    orderId,
                    true,
                    showFullLoading,
                    hasDiscount,
                    idsList
                )
            }
            // Without an order, the on-demand flag follows the current order type.
            else -> model.getOrderTypeUseCase().distinctUntilChanged().onEach(
                GetAlgoliaProductsResultsOrderTypeAction(
                    model, query, showFullLoading, orderId, idsList, hasDiscount
                )::invoke
            ).collect()
        }
    }
}
