/*
 * Posts Pair(listId, true) to the view model only when the response string is exactly "Created";
 * any other string or null posts nothing.
 */
package com.privadex.daltalor.features.main.categoryproducts

import kotlinx.coroutines.flow.FlowCollector

class AddProductToListCollector(var model: ProductsViewModel, var listId: Int) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value == "Created")
            model.addProductToListObserver.value = Pair(listId, true)
    }
}
