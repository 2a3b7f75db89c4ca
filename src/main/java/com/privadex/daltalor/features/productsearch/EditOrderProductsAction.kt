/*
 * Holds an edit-cart request plus favourite and list flags, and passes them to the view model's
 * edit-order-products use case when invoked.
 */
package com.privadex.daltalor.features.productsearch

import com.privadex.daltalor.features.products.domain.EditCartProductsRequest

class EditOrderProductsAction(
    private val model: ProductsSearchViewModel,
    private val editCartProductsRequest: EditCartProductsRequest,
    private val isFavorite: Boolean,
    private val isList: Boolean
) {
    suspend operator fun invoke() =
        model.editOrderProductsUseCase.invoke(editCartProductsRequest, isFavorite, isList)
}
