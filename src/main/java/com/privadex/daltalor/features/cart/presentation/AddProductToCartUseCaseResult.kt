/*
 * Forwards an add-to-cart request to the view model's add-product use case and returns its result
 * unchanged.
 */
package com.privadex.daltalor.features.cart.presentation

import com.privadex.daltalor.features.products.domain.AddToCartRequest

suspend fun CartViewModel.`addProductToCartUseCaseResult`(
  request: AddToCartRequest
): Result<Any?> = addProductToCartUseCase.invoke(
      request
    )
