/*
 * Shows an add-to-cart request in the cart operation status. It sets Adding first, and for product
 * additions only it then sets Added or Removed.
 */
package com.privadex.daltalor.features.cart.presentation

import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.domain.AddToCartType

suspend fun CartViewModel.`applyAddProductToCartState`(request: AddToCartRequest) {
    updateState { copy(cartOperationStatus = CartOperationStatus.Adding) }
    if (request.addToCartType == AddToCartType.ADD_PRODUCT) {
      // A zero quantity means the product was taken out of the cart
      if (request.quantity == 0.0) {
        // If no cart product has this id, the status stays Adding.
        state.cartProductsList.find { it.id == request.productId }?.let { product ->
          updateState { copy(cartOperationStatus = CartOperationStatus.Removed(product)) }
        }
      } else {
        // For example, product 7 with quantity 2.0 yields Added(7, 2.0).
        updateState {
          copy(
            cartOperationStatus = CartOperationStatus.Added(
              request.productId,
              request.quantity
            )
          )
        }
      }
    }
  }
