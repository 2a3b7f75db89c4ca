/*
 * Handles the response to removing a related product from favorites by unmarking the product and
 * caching it again with false as its third value.
 */
package com.privadex.daltalor.features.main.productdetails

import com.privadex.daltalor.data.models.responses.RemoveItemRemoteResponse
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import kotlinx.coroutines.flow.FlowCollector

class RemoveRelatedProductFromFavoritesCollector(
        private val model: ProductDetailsViewModel,
        private val productModel: ProductUIModel
)
    : FlowCollector<RemoveItemRemoteResponse?> {

    /**
     * The response is ignored, so even a null value unmarks the product.
     */
    override suspend fun emit(value: RemoveItemRemoteResponse?) {
        model.makeRelatedProductFavorite(false, productModel.id)
        with(productModel) {
            // The cart quantity and list flag are passed through unchanged.
            model.cacheProduct(id, cartProductQuantity, false, isAddedToList)
        }
    }

}
