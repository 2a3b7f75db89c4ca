/*
 * Loads a page of products and either replaces the shown list or appends to it, with a white
 * loader shown around the load when requested.
 */
package com.privadex.daltalor.features.main.categoryproducts

import com.privadex.daltalor.features.main.brands.ProductListModel
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductsUIModel

import kotlinx.coroutines.flow.catch

import timber.log.Timber

class ProductsListLoad (
    private val viewModel: ProductsViewModel,
    private val showFullLoading: Boolean,
    private val productListModel: ProductListModel,
    private val resetPageNumber: Boolean
) {
    suspend operator fun invoke() {
        if (showFullLoading) viewModel.setIsWhiteLoading(true)
        // Failures are only logged, so the flow ends quietly and the loader is still hidden
        // afterwards.
        viewModel.getProductListUseCase.invoke(productListModel).catch {
            Timber.d(it.localizedMessage)
        }.collect { response ->
            val products = response?.mapToProductsUIModel()?.products?.data
            // The page counter goes up for every response, even a null one.
            viewModel.pageNumber ++
            if (resetPageNumber) {
                // On reset, only an empty non-null data list sets the empty flag; null data clears
                // it.
                if(response?.products?.data?.isEmpty() == true) viewModel.emptyProductObserver.postValue(true)
                else viewModel.emptyProductObserver.postValue(false)
                if (products != null) viewModel.favoriteProductsListObserver.postValue(products)
            } else if (products != null) {
                viewModel.addNewProducts(products)
            }
            viewModel.productsListLoaded = true
        }
        if (showFullLoading) viewModel.setIsWhiteLoading(false)
    }
}
