/*
 * Fetches product details from the repository, reducing the order type to an on-demand flag.
 */
package com.privadex.daltalor.features.productdetails.presentation

import com.privadex.daltalor.data.models.responses.ProductResponse
import com.privadex.daltalor.domain.models.OrderType

internal suspend fun fetchProductDetails(
    model: ProductDetailsViewModel,
    productId: Int,
    orderId: String,
    type: OrderType,
): Result<ProductResponse> {
    // Every type other than ON_DEMAND maps to false.
    val isOnDemand = type == OrderType.ON_DEMAND
    return model.productsRepo.getProductDetails(productId, orderId, isOnDemand)
}
