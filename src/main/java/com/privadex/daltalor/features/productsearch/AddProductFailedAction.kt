/*
 * Converts a failed add-to-cart result into the screen effect carrying the exception's message
 * resource and format arguments; the failure must be an AddProductToCartException.
 */
package com.privadex.daltalor.features.productsearch

import com.privadex.daltalor.features.products.domain.exceptions.AddProductToCartException

internal class AddProductFailedAction(
    private val failure: Throwable,
) {
    operator fun invoke(): ProductSearchUiEffect {
        val error = failure as AddProductToCartException
        return ProductSearchUiEffect.AddProductFailed(
            error.resId,
            error.args,
        )
    }
}
