/*
 * Passes a product id, its cart quantity and the list flag to the favourite-product use case, and
 * returns its result.
 */
package com.privadex.daltalor.features.cart.presentation

suspend fun CartViewModel.`favouriteProductResult`(
  productId: Int,
  cartProductQuantity: Double,
  addedToList: Boolean
): Result<Any?> = favouriteProductUseCase.invoke(
      productId,
      cartProductQuantity,
      addedToList
    )
