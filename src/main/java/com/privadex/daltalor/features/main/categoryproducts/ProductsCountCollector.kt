/*
 * Publishes the total item count from each products response to the view model's count observer.
 */
package com.privadex.daltalor.features.main.categoryproducts

import com.privadex.daltalor.data.models.responses.ProductsResponseRemote
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductsUIModel
import kotlinx.coroutines.flow.FlowCollector

class ProductsCountCollector(
    private val viewModel: ProductsViewModel
) : FlowCollector<ProductsResponseRemote?> {
    override suspend fun emit(value: ProductsResponseRemote?) {
        // The count falls back to 0 when the response, the mapped model or its total is null.
        viewModel.totalCountsObserver.postValue(
            value?.mapToProductsUIModel()?.totalItems ?: 0
        )
    }

}
