/*
 * Lists the actions the product group screen can send: caching a product's state, adding it to the
 * cart, and marking or unmarking it as a favorite. Being sealed, these four cases are all there
 * are, so a when over them can be exhaustive.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import androidx.compose.runtime.internal.StabilityInferred
import com.privadex.daltalor.features.products.domain.AddToCartRequest

sealed interface ProductGroupUiAction {
	@StabilityInferred(parameters = 0)
	data class CacheProduct(
		val productId: Int,
		val isFavorite: Boolean,
		val quantity: Double,
		val addedToList: Boolean
	) : ProductGroupUiAction

	@StabilityInferred(parameters = 0)
	data class AddProductToCart(val addToCartRequest: AddToCartRequest) : ProductGroupUiAction

	/**
	 * The favorite actions carry the cart quantity and list flag along with the id, so those
	 * values travel with the change.
	 */
	@StabilityInferred(parameters = 0)
	data class AddProductToFavorite(
		val id: Int,
		val cartProductQuantity: Double,
		val isAddedToList: Boolean
	) : ProductGroupUiAction

	@StabilityInferred(parameters = 0)
	data class RemoveProductFromFavorites(
		val id: Int,
		val cartProductQuantity: Double,
		val isAddedToList: Boolean
	) : ProductGroupUiAction
}
