/*
 * Maps the categories response to its UI model and posts it, posting null when the response is
 * null.
 */
package com.privadex.daltalor.features.main.categoryproducts

import com.privadex.daltalor.data.models.responses.CategoriesListResponseRemote
import com.privadex.daltalor.features.main.categorieslist.mapToCategoriesListUIModel
import kotlinx.coroutines.flow.FlowCollector

class GetCategoriesListCollector(val model: ProductsViewModel) : FlowCollector<CategoriesListResponseRemote?> {
    override suspend fun emit(value: CategoriesListResponseRemote?) {

        model.categoriesListObserver.value = value?.mapToCategoriesListUIModel()
        // Set after every emission, so a null response also counts as loaded.
        model.categoriesListLoaded = true
    }
}
