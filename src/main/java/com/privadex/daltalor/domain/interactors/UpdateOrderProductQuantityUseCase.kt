/*
 * Unpacks an EditCartProductsRequest into separate arguments for the order details repository's
 * quantity edit and returns its result as is. The arguments are positional, so their order must
 * match editOrderProductsQuantity's parameters.
 */
package com.privadex.daltalor.domain.interactors

import com.privadex.daltalor.data.models.responses.AddToCartResponse
import com.privadex.daltalor.features.orderdetails.data.OrderDetailsRepo
import com.privadex.daltalor.features.products.domain.EditCartProductsRequest

class UpdateOrderProductQuantityUseCase(
    private val orderDetailsRepo: OrderDetailsRepo
) {
    suspend operator fun invoke(request: EditCartProductsRequest): Result<AddToCartResponse> {
        return orderDetailsRepo.editOrderProductsQuantity(
            request.productId,
            request.discountId,
            request.priceId,
            request.orderId,
            request.quantity,
            request.callMe
        )
    }
}
