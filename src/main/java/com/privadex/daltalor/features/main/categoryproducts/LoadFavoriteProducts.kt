/*
 * Loads favorite products into the view model, setting isWhiteLoading or isLoading depending on
 * showWhiteLoading. A failure only clears that flag; a null or empty product list posts an empty
 * list, and otherwise each product is mapped to a UI model before posting.
 */
package com.privadex.daltalor.features.main.categoryproducts

import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductUIModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

suspend fun ProductsViewModel.loadFavoriteProducts(showWhiteLoading: Boolean) {
    if (showWhiteLoading)
        isWhiteLoading = true
    else
        isLoading = true
    productsRepo.getFavoriteProducts()
        .catch {
            if (showWhiteLoading)
                isWhiteLoading = false
            else
                isLoading = false
        }
        .collect {
            if (it?.products?.data == null || it.products?.data?.isEmpty() == true) {
                favoriteProductsListObserver.value = emptyList()
            } else {
                val titleProducts = arrayListOf<ProductUIModel>()
                it.products?.data?.forEach {
                    titleProducts.add(it.mapToProductUIModel())
                }
                // Set only when at least one product arrived; null or empty data does not set it.
                favoriteProductsListLoaded = true
                favoriteProductsListObserver.value = titleProducts
            }
            if (showWhiteLoading)
                isWhiteLoading = false
            else
                isLoading = false
        }
}
