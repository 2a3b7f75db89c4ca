/*
 * Builds an edit-cart request from the order id, the new quantity and the product's id,
 * originPricesId, productDiscountsId and callMe. It then passes the request to the order quantity
 * use case and returns its result.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.features.products.domain.EditCartProductsRequest
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

suspend fun OrderDetailsViewModel.updateProductQuantity(
    product: ProductUIModel,
    orderId: String,
    quantity: Double
) = updateOrderProductQuantityUseCase.invoke(
    EditCartProductsRequest(
        orderId,
        quantity,
        product.id,
        product.originPricesId,
        product.productDiscountsId,
        product.callMe
    )
)
