/*
 * Lists the actions the list products screen handles; both favorite actions carry a product id, a
 * cart quantity and an isAddedToList flag, and the cart action wraps an AddToCartRequest.
 */
package com.privadex.daltalor.features.listProducts

import com.privadex.daltalor.features.products.domain.AddToCartRequest

sealed interface ListProductsUiAction {

  data class AddProductToFavorite(
    val id: Int,
    val cartProductQuantity: Double,
    val isAddedToList: Boolean
  ) : ListProductsUiAction

  data class AddProductToCart(
    val addToCartRequest: AddToCartRequest
  ) : ListProductsUiAction

  data class RemoveProductFromFavorites(
    val id: Int,
    val cartProductQuantity: Double,
    val isAddedToList: Boolean
  ) : ListProductsUiAction
}
