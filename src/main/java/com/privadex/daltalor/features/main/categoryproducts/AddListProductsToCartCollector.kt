/*
 * Turns a reorder response into view-model updates: a limited-quantity action posts an error with
 * the cart maximum, otherwise the out-of-stock items are mapped to UI models and loading ends.
 */
package com.privadex.daltalor.features.main.categoryproducts

import com.privadex.daltalor.R
import com.privadex.daltalor.data.models.responses.ReOrderRemoteResponse
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductUIModel
import kotlinx.coroutines.flow.FlowCollector

class AddListProductsToCartCollector(var model: ProductsViewModel) :
    FlowCollector<ReOrderRemoteResponse?> {
    override suspend fun emit(value: ReOrderRemoteResponse?) {
        val isLimitedProducts = value?.action == "cart_limited_products_quantity"
        if (isLimitedProducts) {
            // Only reached for a non-null value, and isLoading is left unchanged on this branch.
            model.errorMessagesObserver.value = Pair(R.string.notAddedProductsListError, value!!.cartMaximumProductsQuantity.toString())
        } else {
            model.listOutOfStockProductsObserver.value =
                value?.outOfStocksList?.map { it.mapToProductUIModel() }
            model.isLoading = false
        }
    }
}
