/*
 * Reacts to a successful add-to-favorites response for a complementary product by flagging it
 * favorite in the view model and caching it.
 */
package com.privadex.daltalor.features.main.productdetails

import com.privadex.daltalor.data.models.responses.AddToFavoritesRemoteResponse
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import kotlinx.coroutines.flow.FlowCollector

class AddComplementaryProductToFavoriteCollector<T>(
    private val viewModel: ProductDetailsViewModel,
    private val productModel: ProductUIModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val addToFavoriteResponse = (value as AddToFavoritesRemoteResponse)
        productModel.id.let {
            viewModel.makeComplementaryProductFavorite(true, it)
        }
        // The cache keeps the product's cart quantity and list flag but forces favorite to true.
        viewModel.cacheProduct(
                productModel.id,
                productModel.cartProductQuantity,
                true,
                productModel.isAddedToList
        )
    }
}
