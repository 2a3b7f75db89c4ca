/*
 * Adds a product to the cart through the repository and turns the response's action string into
 * either success or a typed failure. On success it passes the total item count to the save use
 * case, tells the repository about the change, hands the product to cacheProductUseCase and logs
 * analytics. Any exception thrown inside mapCatching, including one from these calls, becomes a
 * failed Result instead of propagating.
 */
package com.privadex.daltalor.features.products.domain.usecases

import com.privadex.daltalor.data.models.responses.AddToCartResponse
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.ISaveCartTotalItemsCountUseCae
import com.privadex.daltalor.domain.models.ProductPrice
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.domain.exceptions.AddProductToCartException
import com.privadex.daltalor.features.products.domain.repo.ProductActionsRepo
import com.privadex.daltalor.features.products.presentation.models.mapToAddToCartUIModel

class AddProductToCartUseCase(
    val productActionsRepo: ProductActionsRepo,
    val cacheProductUseCase: CacheProductUseCase,
    val saveCartTotalItemsCountUseCae: ISaveCartTotalItemsCountUseCae
) : IAddProductToCartUseCase {
    override suspend operator fun invoke(
        request: AddToCartRequest,
    ): Result<AddToCartResponse> {
        // Only the ids and quantity go to the repository; the request's flags and name are kept
        // for caching and analytics below.
        return productActionsRepo.addProductToCart(
            productId = request.productId,
            priceId = request.priceId,
            discountId = request.discountId,
            quantity = request.quantity
        ).mapCatching { response ->
            saveCartTotalItemsCountUseCae(response.totalItem)
            // A null action is treated as a generic failure, as is any unknown action in the else
            // branch.
            when (response.successAddToCart.action
                ?: throw AddProductToCartException.Default) {
                "not_updated" -> throw response.successAddToCart.getError()
                "out_of_stock" -> throw response.successAddToCart.getError()
                "cart_limited_products_quantity" -> throw response.successAddToCart.getError()
                "category_limit_reached" -> throw response.successAddToCart.getError()
                "product_limited_quantity" -> throw response.successAddToCart.getError()
                "limited_quantity" -> throw response.successAddToCart.getError()
                "updated" -> {}
                "created" -> {}
                // A deleted product is cached but not logged to analytics
                "deleted" -> {
                    productActionsRepo.onProductDeleted(mapToAddToCartUIModel(response))
                    cacheProductUseCase(
                        request.productId,
                        request.quantity,
                        request.isFavorite,
                        request.isList
                    )
                    // Returning here skips onProductCreatedOrUpdated, which only created and
                    // updated reach.
                    return@mapCatching response
                }

                else -> throw AddProductToCartException.Default
            }
            productActionsRepo.onProductCreatedOrUpdated(
                mapToAddToCartUIModel(response),
                productPrice = ProductPrice(
                    productId = request.productId,
                    price = response.successAddToCart.totalPricePerItem.toString()
                )
            )
            cacheProductUseCase(
                request.productId,
                request.quantity,
                request.isFavorite,
                request.isList
            )
            productActionsRepo.logAddToCartAnalyticsEvent(
                request,
                response.successAddToCart.action
            )
            // The response itself is returned unchanged as the success value.
            response
        }
    }
}
