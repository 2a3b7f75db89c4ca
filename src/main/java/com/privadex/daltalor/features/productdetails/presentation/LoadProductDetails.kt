/*
 * Builds and runs one API call for product details, tied to the caller's scope, with screen-level
 * error handling.
 */
package com.privadex.daltalor.features.productdetails.presentation

import com.privadex.daltalor.core.arch.ApiCallBuilder
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.data.models.responses.ProductResponse
import com.privadex.daltalor.domain.models.OrderType
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.loadProductDetails(
    model: ProductDetailsViewModel,
    productId: Int,
    orderId: String,
    type: OrderType,
) {
    val builder = ApiCallBuilder<ProductResponse> { fetchProductDetails(model, productId, orderId, type) }
    // The call runs in the receiver scope, which is the one collectProductDetails was called in.
    builder.scope = this
    builder.errorStrategy = ErrorStrategy.SCREEN
    // Retry restarts the whole collection, which sets loading again and reads the order type
    // afresh.
    builder.onRetry = ProductDetailsRetry(model, productId, orderId)
    builder.onSuccess = { response: ProductResponse ->
        handleProductDetailsResponse(model, response)
    }
    builder.execute()
}
