/*
 * Defines the closed set of actions the cart screen can send; because the interface is sealed, a
 * when over it must handle each case, and only actions that carry values are data classes.
 */
package com.privadex.daltalor.features.cart.presentation

import com.privadex.daltalor.features.products.domain.AddToCartRequest

sealed interface CartUiAction {
  data object NotifyCartPricesChanged: CartUiAction
  data object Init: CartUiAction
  data object FetchData: CartUiAction
  data object LoadNextPage : CartUiAction
  data object ClearCartItems: CartUiAction
  data object OnCheckOutClicked: CartUiAction
  data object ClearOutStockItems : CartUiAction

  /**
   * Takes the same three fields as AddProductToFavorite.
   */
  data class RemoveProductFromFavorites(val id: Int,val cartProductQuantity: Double, val isAddedToList: Boolean) : CartUiAction
  data class AddProductToCart(val request: AddToCartRequest) : CartUiAction
  data class AddProductToFavorite(val id: Int, val cartProductQuantity: Double, val isAddedToList: Boolean) : CartUiAction
  data class SaveStoreOnDemand(val isOnDemand: Boolean): CartUiAction
  data object RemoveOutOfStockFromCash: CartUiAction
}
