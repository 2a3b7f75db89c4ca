/*
 * Declares the product operations the add-to-cart flow relies on: suspend calls for cart and
 * favorites that return Result, state flows for replacement products, per-item price and
 * free-delivery data, and callbacks that report cart changes and log analytics.
 * AddProductToCartUseCase calls addProductToCart first, then onProductDeleted or
 * onProductCreatedOrUpdated depending on the response action.
 */
package com.privadex.daltalor.features.products.domain.repo

import com.privadex.daltalor.data.models.responses.AddToCartResponse
import com.privadex.daltalor.data.models.responses.AddToFavoritesResponse
import com.privadex.daltalor.data.models.responses.RemoveItemResponse
import com.privadex.daltalor.domain.models.ProductPrice
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.presentation.models.AddToCartUIModel
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import kotlinx.coroutines.flow.StateFlow

interface ProductActionsRepo {
    suspend fun addProductToCart(
        productId: Int,
        priceId: Int,
        discountId: Int,
        quantity: Double
    ): Result<AddToCartResponse>

    fun updateProductsInReplacement(products: List<ProductUIModel>)

    suspend fun addProductToFavorites(productId: Int): Result<AddToFavoritesResponse>
    suspend fun removeProductFromFavorites(productId: Int): Result<RemoveItemResponse>

    val allProductsInReplacement: StateFlow<List<ProductUIModel>>
    val totalPricePerItem: StateFlow<ProductPrice?>
    val freeDelivery: StateFlow<AddToCartUIModel?>

    /**
     * Receives the per-item price built from the add-to-cart response after a create or update.
     */
    fun onProductCreatedOrUpdated(model: AddToCartUIModel, productPrice: ProductPrice)
    fun onProductDeleted(model: AddToCartUIModel)
    /**
     * The action is the response's action string, such as created or updated.
     */
    fun logAddToCartAnalyticsEvent(request: AddToCartRequest, action: String?)
}
