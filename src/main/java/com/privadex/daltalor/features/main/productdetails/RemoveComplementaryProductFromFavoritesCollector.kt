/*
 * Handles the response to removing a complementary product from favorites by unmarking the product
 * and caching it again with false as its third value.
 */
package com.privadex.daltalor.features.main.productdetails

import com.privadex.daltalor.data.models.responses.RemoveItemRemoteResponse
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import kotlinx.coroutines.flow.FlowCollector

class RemoveComplementaryProductFromFavoritesCollector(
        private val model: ProductDetailsViewModel,
        private val productModel: ProductUIModel
)
    : FlowCollector<RemoveItemRemoteResponse?> {

    /**
     * The response is ignored, so even a null value unmarks the product.
     */
    override suspend fun emit(value: RemoveItemRemoteResponse?) {
        model.makeComplementaryProductFavorite(false, productModel.id)
        // The cart quantity and list flag are passed through unchanged.
        model.cacheProduct(productModel.id, productModel.cartProductQuantity, false, productModel.isAddedToList)
    }

}
