/*
 * Turns each products response into the view model's empty-state flag and, when products are
 * present, into the mapped product list.
 */
package com.privadex.daltalor.features.main.categoryproducts

import com.privadex.daltalor.data.models.responses.ProductsResponseRemote
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductUIModel
import kotlinx.coroutines.flow.FlowCollector

class ProductsInListCollector(
    private val viewModel: ProductsViewModel
) : FlowCollector<ProductsResponseRemote?> {
    override suspend fun emit(value: ProductsResponseRemote?) {
        // Only a null response or null products field counts as empty, and then the earlier list
        // is left as it was.
        if (value?.products != null) {
            viewModel.emptyProductObserver.postValue(false)
            viewModel.productsInListObserver.value =
                value?.products?.data?.map { it.mapToProductUIModel() }
        } else {
            viewModel.emptyProductObserver.postValue(true)
        }
    }

}
