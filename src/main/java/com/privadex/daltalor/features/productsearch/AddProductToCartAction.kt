/*
 * Runs the view model's add-to-cart use case for one request and returns whatever that use case
 * returns.
 */
package com.privadex.daltalor.features.productsearch

import com.privadex.daltalor.features.products.domain.AddToCartRequest

internal class AddProductToCartAction(
    private val model: ProductsSearchViewModel,
    private val request: AddToCartRequest,
) {
    suspend operator fun invoke() = model.addProductToCartUseCase(request)
}
