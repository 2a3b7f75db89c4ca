/*
 * Handles one order type emission by setting on-demand mode only for ON_DEMAND, then fetching the
 * next search page with the stored query, order id, discount flag and id list.
 */
package com.privadex.daltalor.features.productsearch

import com.privadex.daltalor.domain.models.OrderType

class GetAlgoliaProductsResultsOrderTypeAction(
    private val model: ProductsSearchViewModel,
    private val query: String,
    private val showFullLoading: Boolean,
    private val orderId: String,
    private val idsList: Array<String>,
    private val hasDiscount: Boolean
) {
    suspend operator fun invoke(it: OrderType) {
        model.isOnDemand = it == OrderType.ON_DEMAND
        model.getAlgoliaProductsResultsNextPage(
            query,
            orderId,
            true,
            showFullLoading,
            hasDiscount,
            idsList
        )
    }
}
