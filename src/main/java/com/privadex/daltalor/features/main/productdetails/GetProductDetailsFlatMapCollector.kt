/*
 * Once the order type is known, fetches product details for the fixed product and order ids and
 * relays every item of the repository's flow to the downstream collector.
 */
package com.privadex.daltalor.features.main.productdetails

import com.daltalor.model.OrderType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class GetProductDetailsFlatMapCollector(
    private val viewModel: ProductDetailsViewModel,
    private val productId: Int,
    private val orderId: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, orderType: OrderType) {
        val resource = viewModel.productsRepo.getProductDetails(
            productId, orderId,
            orderType == OrderType.ON_DEMAND
        )
        collector.emitAll(resource)
    }
}
